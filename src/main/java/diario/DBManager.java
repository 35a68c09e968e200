/*
 * Stores and reads a school diary in an embedded Derby database: subjects, hour slots (Ora), a
 * weekly timetable (Calendario), recorded lessons (Lezione) and their activities. Most methods run
 * their SQL on the single connection opened at construction, pass any SQLException to
 * GestoreEccezioni with a numeric code of their own, and then return a fallback such as null, 0,
 * false or a partly filled vector instead of throwing. Ora rows are shared between the timetable
 * and recorded lessons, and their calendario and lezione columns hold Ora.UTILIZZATA or
 * Ora.INUTILIZZATA, so a subject delete clears those flags first and then removes every hour left
 * with both flags unused. The subject, timetable and lesson writers call
 * GestConsDBFile.segnaModifica before their first statement. The lesson navigation methods each
 * build a recorded candidate and a timetable candidate and pick one of them with a date
 * comparison.
 */
package diario;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Extends DataProvider and keeps one connection open for its lifetime, which closeConn ends. No
 * method is synchronized, and all of them share that connection.
 */
public class DBManager extends DataProvider{
	/**
	 * Shared by every instance in the JVM. It stays false only until the first constructor
	 * finishes, so only the first instance calls createDataBase. It is set true even when opening
	 * or creating the database failed.
	 */
	private static Boolean DBCreated =false;
	
	// Oggetti database
	private Connection connection;
	
	/**
	 * Opens the database through jbInit and then sets DBCreated, so later instances skip table
	 * creation. An exception that escapes jbInit is reported with code 1, and the object is still
	 * built.
	 */
	public DBManager(){
		
		super();
		
		
		try {
			jbInit();
		} catch (Exception ex) {
			new GestoreEccezioni(this.getClass().getName(),1, ex.toString()).handle();
		}
		
		DBCreated = true;
		
	}

	/**
	 * Any failure leaves connection null after reporting: code 2 for a missing driver class or a
	 * SecurityException, code 3 for SQL errors, including those that createDataBase rethrows.
	 */
	private void jbInit() {
		String url=null;
		String username = "";
		String password = "";

		try {

			final String DB_DIRECTORY = "db";
			final String DIARIO_DIRECTORY = "diario";
			
			// The database directory is db/diario under the folder returned by
			// Principale.getUserPath(), joined with the platform separator. For example, a user
			// path of /home/u gives jdbc:derby:/home/u/db/diario on Unix.
			url = "jdbc:derby:" + Principale.getUserPath()+ File.separator + DB_DIRECTORY+File.separator+DIARIO_DIRECTORY;
			// Loading the embedded driver class makes it available to DriverManager. A
			// ClassNotFoundException here means the Derby classes are not on the classpath.
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
			// The ";create=true" attribute makes Derby create the database when it is missing and
			// simply open it otherwise. The empty user name and password are passed as they are.
			connection = DriverManager.getConnection(url+";create=true", username, password);
			// Creation is attempted only by the first instance in the JVM. An already existing
			// database shows up as a table-exists error, which createDataBase treats as done.
			if (!DBCreated)
				createDataBase();

		} catch (ClassNotFoundException e) {
			new GestoreEccezioni(this.getClass().getName(),2, e.toString()).handle();
			
		} catch (SQLException sqlex) {
			new GestoreEccezioni(this.getClass().getName(),3, sqlex.toString()).handle();

		}
		catch (SecurityException se) {
			new GestoreEccezioni(this.getClass().getName(),2, se.toString()).handle();

		}
	}
	
	/**
	 * Creates seven tables with one Statement, in the order written. Every id column is an
	 * identity that starts at 1 and grows by 1. The methods that read a new id back as the largest
	 * id depend on this, and so does the fact that no real row ever has id 0. Ora stores start and
	 * end times as integers, next to its calendario and lezione flag columns.
	 */
	private void createDataBase() throws SQLException{
		
		try {
			Statement sta = connection.createStatement();
			sta
					.executeUpdate("CREATE  TABLE Lezione_1 (id_lezione INTEGER PRIMARY KEY NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1),data VARCHAR(45)  ,note VARCHAR(45))");
			sta
					.executeUpdate("CREATE  TABLE Materia (id_materia INTEGER PRIMARY KEY NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1),"
							+ "denominazione VARCHAR(255)  ,nome_ins_1 VARCHAR(255)  ,cognome_ins_1 VARCHAR(255) ,nome_ins_2 VARCHAR(255) ,cognome_ins_2 VARCHAR(255)  , note VARCHAR(255) )");
			sta
					.executeUpdate(" CREATE  TABLE Ora (nome VARCHAR(255)  ,"
							+ "orario_inizio INTEGER  ,orario_fine INTEGER ,giorno_sett VARCHAR(45)  ,"
							+ "tipo INTEGER ,calendario INTEGER  ,lezione INTEGER  ,id_ora INTEGER"
							+ " PRIMARY KEY NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1))");
			sta
					.executeUpdate("CREATE  TABLE Lezione (id_lezione INTEGER PRIMARY KEY NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1) ,data "
							+ "TIMESTAMP ,note CLOB  ,id_materia INTEGER  ,id_ora INTEGER ) ");
			sta
					.executeUpdate("CREATE  TABLE Attivita (id_attivita INTEGER PRIMARY KEY NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1),"
							+ "tipo VARCHAR(255) , descrizione_breve CLOB , testo CLOB, "
							+ "titolo VARCHAR(255) , id_lezione_corrente INTEGER , id_lezione_consegna INTEGER )");
			sta
					.executeUpdate("CREATE  TABLE Documento ( id_documento INTEGER PRIMARY KEY NOT NULL GENERATED ALWAYS AS "
							+ "IDENTITY (START WITH 1, INCREMENT BY 1),"
							+ "denominazione VARCHAR(255), descrizione_breve CLOB , percorso VARCHAR(255)  , tipo VARCHAR(255) "
							+ ", id_attivita INTEGER  ,id_materia INTEGER )");
			sta
					.executeUpdate("CREATE TABLE Calendario ( id_ora INTEGER  , id_materia INTEGER , id_lezione_sett "
							+ "INTEGER PRIMARY KEY NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1))");

			sta.close();

			System.out.println("Tables created.");

		} catch (SQLException e) {
			
			// All the CREATE statements share one try, so the first failure skips every statement
			// after it. An error that DerbyHelper.tableAlreadyExists accepts is only printed to
			// standard output. Any other SQLException goes back to jbInit, which reports it with
			// code 3.
			if (DerbyHelper.tableAlreadyExists(e)) {
		
				System.out.println("Tables already created.");
		
			} else {
		
				throw e;
		
			}
		
		}
		
	}
	
	/**
	 * Closes the shared connection and reports any error with code 4. No method here reopens it,
	 * so later calls on this instance use the closed connection.
	 */
	public void closeConn(){
		
		try {
			
			connection.close();
		
		} catch (SQLException sqlex) {
		
			new GestoreEccezioni(this.getClass().getName(),4,sqlex.toString()).handle();

		}
		
	}
	
	/**
	 * Returns every subject ordered by name. If the query fails, the still empty vector is
	 * returned after code 5 is reported.
	 */
	public Vector<Materia> getMaterie(){
		
		Vector<Materia> materie = new Vector<Materia>();
		String query = "SELECT id_materia, denominazione, nome_ins_1, " +
						"cognome_ins_1, nome_ins_2, cognome_ins_2, "+
						"note FROM Materia " +
						"ORDER BY denominazione ASC ";
		try{		
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			ResultSet materieRS = statement.executeQuery();
			
			materie = preparaMaterie(materieRS);
			
			statement.close();
			
		}catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),5,
					ex.toString()+ "\nQuery: " +query).handle();

		}
		
		return materie;
	}

	public Vector<?> getMaterie(Vector<?> materieToFill){
		
		// The argument is neither read nor filled. The caller only gets the subjects through the
		// returned vector, which comes from getMaterie().
		materieToFill = getMaterie();
		
		return materieToFill;
	}
	
	/**
	 * Returns the subject with this id, or null when no row matches or the query fails. Because
	 * identities start at 1, id 0 never matches. The lesson loaders rely on this when a lookup
	 * found no row.
	 */
	public Materia getMateria(int id_materia){
		
		Vector<Materia> materie = new Vector<Materia>();
		String query = "SELECT id_materia, denominazione, nome_ins_1, " +
						"cognome_ins_1, nome_ins_2, cognome_ins_2, "+
						"note FROM Materia " +
						"WHERE (id_materia=?)";
		
		try{		
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1,id_materia);
			
			ResultSet materieRS = statement.executeQuery();
			
			materie = preparaMaterie(materieRS);
			
			statement.close();
			
		}catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),6
					,ex.toString()+ "\nQuery: " +query).handle();

		}
		
		// Only the first row counts. An empty vector, including one left empty by a query error,
		// gives null.
		if(materie.size()>0)
			return materie.elementAt(0);
		else
			return null;
	}
	
	/**
	 * Compares with LIKE, so % and _ inside the given name act as wildcards, and the first
	 * matching row is returned (null if none). saveMateria uses this lookup to choose between
	 * insert and update.
	 */
	public Materia getMateria(String denominazione){
		
		Vector<Materia> materie = new Vector<Materia>();
		String query = "SELECT id_materia, denominazione, nome_ins_1, " +
		"cognome_ins_1, nome_ins_2, cognome_ins_2, "+
		"note FROM Materia " +
		"WHERE (denominazione LIKE ?)";
		
		try{		
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1,denominazione);
			
			ResultSet materieRS = statement.executeQuery();
			
			materie = preparaMaterie(materieRS);
			
			statement.close();
			
		}catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),7
					, ex.toString()+ "\nQuery: " +query).handle();
				
		}
		
		if(materie.size()>0)
			return materie.elementAt(0);
		else
			return null;
	}

	/**
	 * Removes a subject from the weekly timetable in two statements and returns false at the first
	 * failure. When the flag update fails, the delete is never attempted. The Ora rows stay;
	 * eliminaOreInutilizzate removes them later if nothing uses them.
	 */
	private boolean delMatFromCal(int id_materia){
		
		// The flags are cleared first: their subquery reads the calendar rows deleted next.
		String query = "UPDATE Ora SET Calendario= ? " +
				"WHERE Ora.id_ora IN " +
				"(SELECT Calendario.id_ora FROM Calendario " +
				"WHERE Calendario.id_materia= ?)";
		
		try {
			
			PreparedStatement statement = connection.prepareStatement(query);

			// The first parameter is the flag value to write, and the second selects the subject
			// in the subquery.
			statement.setInt(1,Ora.INUTILIZZATA);
			statement.setInt(2,id_materia);
			
			statement.executeUpdate();
			
			statement.close();
			
			// Reusing query means a failure in the second statement reports this DELETE text with
			// code 9.
			query = " DELETE FROM Calendario WHERE id_materia = ?";
			
		} catch (SQLException ex) {
			
			new GestoreEccezioni(this.getClass().getName(),8,
					ex.toString()+ "\nQuery: " +query).handle();
		
			return false;
		
		}
		
		try {
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1, id_materia);
			statement.executeUpdate();

			statement.close();
		
		}catch(SQLException ex){
			
			new GestoreEccezioni(this.getClass().getName(),9,
					ex.toString()+ "\nQuery: " +query).handle();

			return false;
		}	
		
		return true;
	}
	
	/**
	 * Returns an open ResultSet of the subject's lesson ids and leaves its statement open. The
	 * caller owns both and must close the statement through rs.getStatement(), as delMateria does.
	 * Returns null after code 10 if the query fails.
	 */
	private ResultSet getLezioniEff(int id_materia){
		
		ResultSet rs =null;
		
		String query = "SELECT id_lezione FROM Lezione WHERE id_materia=?";
		
		try {
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1,id_materia);
			
			rs = statement.executeQuery();
			
		}catch(SQLException ex){
			
			new GestoreEccezioni(this.getClass().getName(),10,
					ex.toString()+ "\nQuery: " +query).handle();

			return null;
		
		}
		
		return rs;
	}
	
	/**
	 * Deletes every recorded lesson of the subject. The id is bound twice: once to choose the
	 * hours to clear, and once to keep the hours other subjects still use. For example, if one
	 * hour holds lessons of subjects 3 and 5, deleting subject 3 leaves that hour's lezione flag
	 * set. Returns false at the first failing statement.
	 */
	private boolean delLezMat(int id_materia){
		
		// The flags are cleared before the lessons their subquery reads are deleted, and only on
		// hours that no lesson of another subject still uses.
		String query = "UPDATE Ora SET lezione=? " +
			"WHERE id_ora IN " +
			"(SELECT id_ora FROM lezione " +
			"WHERE id_materia=?) AND id_ora NOT IN " +
			"(SELECT id_ora FROM lezione WHERE id_materia<>?)";
		
		try {
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1,Ora.INUTILIZZATA);
			statement.setInt(2,id_materia);
			statement.setInt(3,id_materia);
			statement.executeUpdate();
			
			statement.close();
			
			query = " DELETE FROM Lezione WHERE id_materia = ? ";
		}catch(SQLException ex){
			
			new GestoreEccezioni(this.getClass().getName(),11,
					ex.toString()+ "\nQuery: " +query).handle();

			return false;
		
		}
		
		try{
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1, id_materia);
			
			statement.executeUpdate();
			
			statement.close();
			
		}catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),12,
					ex.toString()+ "\nQuery: " +query).handle();

			return false;
		
		}
		
		return true;
		
	}
	
	/**
	 * Deletes only the Materia row. delMateria calls it after the timetable and lesson rows of the
	 * subject are gone. Returns false after code 13 on failure.
	 */
	private boolean eliminaMateria(int id_materia){
		
		String query = "DELETE FROM Materia WHERE (id_materia = ?)";
		
		try {
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1, id_materia);
			
			statement.executeUpdate();
			
			statement.close();
			
			return true;
			
		} catch (SQLException ex) {
			
			new GestoreEccezioni(this.getClass().getName(),13,
					ex.toString()+ "\nQuery: " +query).handle();
					
			return false;
		
		}
	}
	
	/**
	 * Deletes a subject and everything hanging on it, in this order: timetable rows and their hour
	 * flags, the activities of each of its lessons, the lessons and their flags, the subject row,
	 * and finally every hour left with both flags unused. Returns true only when each checked step
	 * succeeds. Errors while looping over activities are reported with code 14 but do not stop the
	 * later steps.
	 */
	public boolean delMateria(int id_materia) {
		
		GestConsDBFile.segnaModifica();
		
		if (delMatFromCal(id_materia)) {
			
			// The ResultSet from getLezioniEff is consumed here and its statement closed after the
			// loop; it is null if the query failed.
			// Activities go before the lessons because the lesson ids are needed to find them.
			ResultSet rs = getLezioniEff(id_materia);
			
			try {
				
				// rs is null when getLezioniEff failed. In that case no activity is deleted, but
				// the deletion of lessons and subject still goes on.
				while(rs != null && rs.next()){
					
					// Passing true also removes activities whose delivery lesson is this one, not
					// only those created in it.
					eliminaAttivitaLezione(rs.getInt("id_lezione"), true);
				
				}
				
				if (rs != null)
					rs.getStatement().close();
				
			}catch(SQLException e){
			
				new GestoreEccezioni(this.getClass().getName(),14,
						e.toString()).handle();

			}
			
			// Each nested if runs only when the step before it returned true. For example, a
			// failed lesson delete leaves the subject row and the unused hours in place, and the
			// result is false.
			if (delLezMat(id_materia))

				if (eliminaMateria(id_materia))

					if (eliminaOreInutilizzate()) {

						return true;

					}
					
		}
		
		return false;
	
	}
	
	
	/**
	 * Removes every Ora row that neither the timetable nor any recorded lesson marks as used,
	 * across all days and subjects, not only the subject just deleted. Returns false after code 15
	 * on failure.
	 */
	private boolean eliminaOreInutilizzate(){
		
		String query = "DELETE FROM Ora WHERE ((Calendario=?) AND (Lezione=?))";
	
		try {
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1,Ora.INUTILIZZATA);
			statement.setInt(2,Ora.INUTILIZZATA);
			statement.executeUpdate();
			
			statement.close();
		
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),15,
					ex.toString()+ "\nQuery: " +query).handle();

			return false;
		}
		
		return true;
	}
	
	/**
	 * The subject's toString() value is stored as its denominazione.
	 */
	public int saveMateria(Materia m){

		return saveMateria(m.getId(), m.toString(), m.getNomeIns1(), m.getCognomeIns1(),
				m.getNomeIns2(), m.getCognomeIns2(), m.getNote());
		
	}
	
	/**
	 * Inserts or updates a subject and returns its id. A nonzero id always updates that row. Id 0
	 * first looks the name up with getMateria(String): a match is updated and its id adopted, and
	 * only when nothing matches is a new row inserted.
	 */
	public int saveMateria(int id, String denominazione, String nome1, String cogn1,
							String nome2, String cogn2, String note) {
		
		// The change is marked before anything is written, even if the save later fails.
		GestConsDBFile.segnaModifica();
		
		String query="";
	
		// For example, saving id 0 with the name Storia while row 4 already has that name updates
		// row 4 and returns 4, so no duplicate name is created.
		if(id==0){
		
			Materia m = getMateria(denominazione);
			
			if(m==null){
			
				query = "INSERT INTO Materia (denominazione, nome_ins_1," +
				" cognome_ins_1, nome_ins_2, cognome_ins_2, note) ";
				query += "VALUES (?,?,?,?,?,?)";
			
			}else{
			
				query = "UPDATE Materia SET denominazione = ?," +
				" nome_ins_1 = ?, cognome_ins_1=?, ";
				query += "nome_ins_2=?, cognome_ins_2=?, " +
				"note=? ";
				query += "WHERE (id_materia=?)";
			
				id = m.getId();
			
			}
			
		}else{
		
			query = "UPDATE Materia SET denominazione = ?," +
			" nome_ins_1 = ?, cognome_ins_1=?, ";
			query += "nome_ins_2=?, cognome_ins_2=?, " +
			"note=? ";
			query += "WHERE (id_materia=?)";
		}
	
		try {

			PreparedStatement statement = connection.prepareStatement(query);

			statement.setString(1,denominazione);
			statement.setString(2,nome1);
			statement.setString(3,cogn1);
			statement.setString(4,nome2);
			statement.setString(5,cogn2);
			statement.setString(6,note);
			// Only the UPDATE text has a seventh placeholder, so the id is bound only when it is
			// nonzero. The INSERT has exactly six.
			if(id!=0)
				statement.setInt(7,id);
			
			statement.executeUpdate();
			
			statement.close();
			
			// After an INSERT, id is still 0. The new id is then read back as the largest
			// id_materia, which is the inserted row as long as no other insert into Materia
			// happens in between.
			if(id==0){
				
				query = "SELECT id_materia FROM Materia ORDER BY id_materia DESC";
				
				statement = connection.prepareStatement(query);
				
				ResultSet matRS = statement.executeQuery();
				
				if(matRS.next()){
				
					id = matRS.getInt("id_materia");
				
				}
				
				statement.close();
				
			}
				
			}catch(SQLException ex){
			
				new GestoreEccezioni(
					this.getClass().getName(),16,
					ex.toString()+ "\nQuery: " +query).handle();
					
			}
			
			// After a failed insert this is still 0. After a failed update it is the id that was
			// passed in or found by name.
			return id;
		}
	
	/**
	 * Turns each row of the result into a Materia, in result order. It does not close the
	 * ResultSet; the callers close the statement afterwards. On a read error the subjects read so
	 * far are returned after code 17.
	 */
	private Vector<Materia> preparaMaterie(ResultSet matRS){
	
		Vector<Materia> materie = new Vector<Materia>();
		
		Materia tempMat=null;
		
		try{
			
			while(matRS.next()){
			
				tempMat = new Materia(matRS.getInt("id_materia"),
					matRS.getString("denominazione"),matRS.getString("nome_ins_1"),
					matRS.getString("cognome_ins_1"),matRS.getString("nome_ins_2"),
					matRS.getString("cognome_ins_2"),matRS.getString("note"));
				
				materie.addElement(tempMat);
				
			}
			
			return materie;
		}catch(SQLException ex){
			
			new GestoreEccezioni(this.getClass().getName(),17,
					ex.toString()).handle();
		
		}
		
		return materie;
	}

	/**
	 * Builds the timetable lessons of a weekday name. Only slots whose hour has calendario equal
	 * to Ora.UTILIZZATA are included, in whatever order the database returns them, since there is
	 * no ORDER BY. Each lesson carries its timetable row id and the day name, and a query error
	 * returns what was collected after code 18.
	 */
	public Vector<Lezione> getLezioniDelGiorno(String giorno){
		
		
		// Vector temporaneo
		Vector<Lezione> lezVect = new Vector<Lezione>();
		
		// Variabili temporanee
		Materia m=null;
		Lezione lez=null;
		Ora o=null;
		
		// Query
		String query = "";
			
		// The hour id comes from Calendario, and the join keeps only hours of the requested
		// weekday.
		query = "SELECT id_lezione_sett, id_materia, giorno_sett, Calendario.id_ora AS id_ora FROM Calendario, Ora WHERE (giorno_sett=?) AND " +
			"(Ora.id_ora=Calendario.id_ora) AND (Ora.calendario=?)";
			
		try{
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1, giorno);
			statement.setInt(2, Ora.UTILIZZATA);
			
			ResultSet lezioneRS = statement.executeQuery();
		
			while(lezioneRS.next()){
			
				// Each row starts as a Lezione keyed by the Calendario id and the given day,
				// before its hour and subject are loaded.
				lez = new Lezione(lezioneRS.getInt("id_lezione_sett"), giorno);
				
				o = getOra(lezioneRS.getInt("id_ora"));
				
				m = getMateria(lezioneRS.getInt("id_materia"));
				
				// A slot whose hour or subject can no longer be loaded is left out of the result,
				// not added as null.
				if( (m==null) || (o==null))
					lez = null;
				else{
				
					lez.setOra(o);
					lez.setMateria(m);
					
					lezVect.addElement(lez);
				}
			
			}
			
			statement.close();
			
		}catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),18,
				ex.toString() + "\nQuery: " +query).handle();
		}
		
		return lezVect;
	
	}
	
	/**
	 * Replaces a weekday's timetable. eliminaLezioniDelGiorno empties it first, and if that fails
	 * nothing is inserted. Then, for each lesson, the hour is saved with its calendario flag set,
	 * the subject is saved by name, and a Calendario row links the two ids. The first SQL error
	 * returns false, and the lessons already inserted stay.
	 */
	public boolean setLezioniDelGiorno(Vector<?> lezioni, String nomeGiorno){
		
		GestConsDBFile.segnaModifica();
	
		// Lezione temporanea
		Lezione TempLez=null;
		
		// Stringa di query
		String query="";
		
		// Elimino le lezioni delgiorno
		if(!(eliminaLezioniDelGiorno(nomeGiorno)))
			return false;
		
		// Inserisco le nuove lezioni
		for(int k=0; k<lezioni.size(); k++){
			
			// Each element must be a Lezione, or the cast throws ClassCastException.
			TempLez = (Lezione) lezioni.elementAt(k);
			
			try{
		
				// saveOra reuses an hour with the same name, times and weekday, so saving the same
				// slot again does not add Ora rows. The day is part of that match, so different
				// days get different rows.
				int id_ora = saveOra(TempLez.getOra(), "calendario");
				int id_materia = saveMateria(TempLez.getMateria());
				
				query = "INSERT INTO Calendario (id_materia, id_ora) VALUES (?,?)";
				
				PreparedStatement statement = connection.prepareStatement(query);
				
				statement.setInt(1, id_materia);
				statement.setInt(2, id_ora);
				
				statement.executeUpdate();
				
				statement.close();
				
			}catch(SQLException ex){
		
				new GestoreEccezioni(this.getClass().getName(),19
					,ex.toString() + "\nQuery: " +query).handle();
					
				return false;
			
			}
		
		}
		
		return true;
	}
	
	/**
	 * Empties a weekday's timetable in three steps. It collects that day's Ora ids, deletes the
	 * Calendario rows of each id with one statement per id, and then deletes the day's Ora rows
	 * whose lezione flag is unused. The first failure returns false, and whatever was already
	 * deleted stays deleted.
	 */
	public boolean eliminaLezioniDelGiorno(String nomeGiorno){
		
		GestConsDBFile.segnaModifica();
	
		// Stringa di query
		String query="SELECT id_ora FROM Ora WHERE (giorno_sett=?)";
		
		// Vector di ID da cancellare
		Vector<Integer> id_ore = new Vector<Integer>();
		
		try {
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1, nomeGiorno);
			
			ResultSet oreRS = statement.executeQuery();
			
			while(oreRS.next()){
			
				id_ore.addElement(oreRS.getInt("id_ora"));
			
			}
			
			statement.close();
			
		} catch (SQLException ex2) {
		
			new GestoreEccezioni(this.getClass().getName(),20
				,ex2.toString() + "\nQuery: " +query).handle();

			return false;
		
		}
		
		// Runs one DELETE per collected hour id, so an empty day runs none and goes straight to
		// the Ora cleanup.
		for(int k=0; k<id_ore.size(); k++){
		
			try {
			
				query = "DELETE FROM Calendario WHERE (id_ora = ?)";
				
				PreparedStatement statement = connection.prepareStatement(query);
				
				statement.setInt(1, id_ore.elementAt(k).intValue());
				
				statement.executeUpdate();
				
				statement.close();
			
			} catch (SQLException ex1) {
			
				new GestoreEccezioni(this.getClass().getName(),21
					,ex1.toString() + "\nQuery: " +query).handle();
			
				return false;
			
			}
			
		}
		
		try {
			
			// Hours still flagged for recorded lessons survive so those lessons keep their hour.
			// Their calendario flag is left as it was.
			query = "DELETE FROM Ora WHERE (giorno_sett=?) AND (lezione=?)  ";
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1,nomeGiorno);
			statement.setInt(2,Ora.INUTILIZZATA);
			
			statement.executeUpdate();
			
			statement.close();
			
			return true;
			
		}catch(SQLException ex1){
	
			new GestoreEccezioni(this.getClass().getName(),22
				,ex1.toString() + "\nQuery: " +query).
				handle();

			return false;
		}
	}
	
	/**
	 * Resolves the lesson at moment d. It finds the hour slot containing d's time on d's weekday,
	 * then prefers a lesson recorded for that date and hour over the timetable slot. When no hour
	 * contains d, the result is the next lesson after the current clock time through
	 * getLezione(null, "lezSucc"), not the next one after d.
	 */
	public Lezione getLezione(Data d){
		
		Lezione lez = null;
		
		Ora ora = getOra(d);
		
		if(ora!=null){
			
			// A lesson recorded for this date and hour takes priority over the weekly timetable.
			lez = getLezioneEffettuata(d, ora);
			
			if(lez==null)
				lez=(getLezioneDaOrario(d.getGiornoSettimana(),ora));
			
			return lez;
		}else
			return getLezione(null,"lezSucc");
	
	}
	
	/**
	 * Loads one recorded lesson by id, together with its subject, activities and hour. A missing
	 * id, a query error (code 23) or a lesson whose subject no longer exists all give null.
	 */
	public Lezione getLezioneEffettuata(int id){
		
		Lezione lez = null;
		Materia m = null;
		String query = "SELECT id_lezione, id_materia, note, data, id_ora "+
		"FROM Lezione WHERE (id_lezione=?) ";
		
		try{
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1,id);
			
			ResultSet lezioneRS = statement.executeQuery();
		
			if(lezioneRS.next()){
				
				// The data column is a TIMESTAMP but is read with getString and parsed by the Data
				// constructor.
				lez = new Lezione(lezioneRS.getInt("id_lezione"),
					new Data( lezioneRS.getString("data")), lezioneRS.getString("note"));

				// The subject is checked first. If it is missing, the activity and hour queries
				// are skipped and null is returned.
				m = getMateria(lezioneRS.getInt("id_materia"));
			
				if(m!=null){
					lez.setMateria(m);
				}else{
					lez=null;
				}
				
				if(lez!=null){
					lez.setAttivita(getAttivita(lez.getId()));
					lez.setOra(getOra(lezioneRS.getInt("id_ora")));
				}
				
			}
		
			statement.close();
			
		}catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),23,
				ex.toString() + "\nQuery: " +query).handle();
		
		}
		
		return lez;
	}
	
	/**
	 * Works like the id version but finds the lesson by hour id and date. If several lessons share
	 * that pair, the first row returned is used. Errors are reported with code 24 and give null.
	 */
	public Lezione getLezioneEffettuata(Data d, Ora ora){
		
		Lezione lez = null;
		Materia m = null;
		String query = "SELECT id_lezione, id_materia, note, data, id_ora "+
		"FROM Lezione WHERE (id_ora=?) AND (data=?) ";
		
		try{
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1,ora.getId());
			// The date is bound as a java.sql.Date from getDataPerQuery, the same form that
			// setLezione stores and that verificaLezione compares against.
			statement.setDate(2,d.getDataPerQuery());
			
			ResultSet lezioneRS = statement.executeQuery();
		
			if(lezioneRS.next()){
				
				lez = new Lezione(lezioneRS.getInt("id_lezione"),
					new Data( lezioneRS.getString("data")), lezioneRS.getString("note"));

				m = getMateria(lezioneRS.getInt("id_materia"));
			
				if(m!=null){
					lez.setMateria(m);
				}else{
					lez=null;
				}
				
				if(lez!=null){
					lez.setAttivita(getAttivita(lez.getId()));
					lez.setOra(getOra(lezioneRS.getInt("id_ora")));
				}
				
			}
		
			statement.close();
			
		}catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),24,
				ex.toString() + "\nQuery: " +query).handle();
		
		}
		
		return lez;
	}
	
	/**
	 * Turns the timetable row for a given hour id and weekday into a Lezione that carries the
	 * timetable id and the day name. Timetable slots have no stored activities, so an empty vector
	 * is set. When nothing matches, id_materia stays 0, getMateria(0) returns null, and so this
	 * method returns null too.
	 */
	private Lezione getLezioneDaOrario(String giorno,Ora ora){
	
		String query = "SELECT id_lezione_sett, id_materia, giorno_sett," +
			" Ora.id_ora AS id_ora FROM Calendario, Ora WHERE (Ora.id_ora=?) AND (giorno_sett=?) AND" +
			" (Ora.id_ora=Calendario.id_ora)";
		
		// Variabili temporanee
		Materia m=null;
		Lezione lez=null;
		int id_materia=0;
		int id_ora=0;
	
		try {
		
			PreparedStatement statement = connection.prepareStatement(query);
		
			statement.setInt(1,ora.getId());
			statement.setString(2, giorno);
			
			ResultSet lezioneRS = statement.executeQuery();
		
			if(lezioneRS.next()){
			
				lez = new Lezione(lezioneRS.getInt("id_lezione_sett"), lezioneRS.getString("giorno_sett"));
				
				id_materia = lezioneRS.getInt("id_materia");
				
				id_ora = lezioneRS.getInt("id_ora");
				
			}
			
			statement.close();
			
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),25,
				ex.toString() + "\nQuery: " +query).handle();

		
		}
		
		// The subject is loaded after the statement is closed, using the id kept from the first
		// row.
		m = getMateria(id_materia);
		
		if(m!=null){		
			lez.setMateria(m);
		}else{
			lez=null;
		}
	
		if(lez!=null){
			lez.setAttivita(new Vector<Attivita>());
			lez.setOra(getOra(id_ora));
		}
		
		return lez;
	
	}

	/**
	 * Same as the hour-and-day version, but keyed by the Calendario row id. The navigation methods
	 * call it with id 0 when no slot was found, and that gives null because no subject has id 0.
	 */
	private Lezione getLezioneDaOrario(int id){
		
		String query = "SELECT id_lezione_sett, id_materia, giorno_sett, Ora.id_ora AS id_ora FROM Calendario, Ora WHERE (id_lezione_sett=?) AND (Ora.id_ora=Calendario.id_ora) ";
		
		// Variabili temporanee
		Materia m=null;
		Lezione lez=null;
		int id_materia=0;
		int id_ora=0;
		
		try {
		
			PreparedStatement statement = connection.prepareStatement(query);
		
			statement.setInt(1,id);
			
			ResultSet lezioneRS = statement.executeQuery();
		
			if(lezioneRS.next()){
			
				lez = new Lezione(lezioneRS.getInt("id_lezione_sett"), lezioneRS.getString("giorno_sett"));
				
				id_materia = lezioneRS.getInt("id_materia");
				
				id_ora = lezioneRS.getInt("id_ora");
				
			}
			
			statement.close();
			
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),26,
				ex.toString() + "\nQuery: " +query).handle();

		}
		
		m = getMateria(id_materia);
		
		if(m!=null){		
			lez.setMateria(m);
		}else{
			lez=null;
		}
	
		if(lez!=null){
			lez.setAttivita(new Vector<Attivita>());
			lez.setOra(getOra(id_ora));
		}
		
		return lez;
	
	}


	/**
	 * Saves a recorded lesson and returns its id. The hour is saved with its lezione flag set and
	 * the subject is saved by name. A lesson already stored for the same date and hour is updated
	 * instead of adding a second one. After the row is written, the lesson's activity list
	 * replaces the stored one through setAttivita.
	 */
	public int setLezione(Lezione l){
		
		GestConsDBFile.segnaModifica();
		
		int id_ora = saveOra(l.getOra(), "lezione");
		int id_materia = saveMateria(l.getMateria());
		int id = verificaLezione(l);
		
		String query="";
		
		try {
			
			// With no lesson at that date and hour, the four-parameter INSERT is used. Otherwise
			// the UPDATE also binds the found id as its fifth parameter.
			if (id==0)
				query = "INSERT INTO Lezione (data, note, id_materia, id_ora) VALUES (?,?,?,?)";
			else
				query = "UPDATE Lezione SET data=?, note=?, id_materia=?, id_ora=? WHERE id_lezione=?";
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			// The date is stored through getDataPerQuery, the same form the navigation queries
			// compare with.
			statement.setDate(1,l.getData().getDataPerQuery());
			statement.setString(2,l.getNote());
			statement.setInt(3,id_materia);
			statement.setInt(4,id_ora);
			
			if (id!=0)
				statement.setInt(5,id);
						
			statement.executeUpdate();
			
			statement.close();
			
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),27,
				ex.toString() + "\nQuery: " +query).handle();
		
		}
		
		// After an insert, the new id is read back as the largest id_lezione. Errors in this step
		// are reported with code 28.
		if(id==0){
		
			query = "SELECT id_lezione FROM Lezione ORDER BY id_lezione DESC";
			
			try {
			
				PreparedStatement statement = connection.prepareStatement(query);
				
				ResultSet rs = statement.executeQuery();
				
				if(rs.next()){
				
					id = rs.getInt("id_lezione");
					
				}
				
				statement.close();			
			
			} catch (SQLException ex1){
			
				new GestoreEccezioni(this.getClass().getName(),28,
					ex1.toString() + "\nQuery: " +query).handle();
				
			}
			
		}
		
		// Activities are written after the lesson so that they refer to its final id.
		setAttivita(l.getAttivita(), id);
		
		return id;
	}

	/**
	 * Returns the id of the first recorded lesson with the same date and hour id as l, or 0 when
	 * there is none or the query fails (code 29). setLezione treats 0 as a new lesson.
	 */
	private int verificaLezione(Lezione l){
		
		Date dataLezione = l.getData().getDataPerQuery();
		int idOra = l.getOra().getId();
		
		
		String query="SELECT id_lezione FROM Lezione WHERE (data=?) AND (id_ora=?) ";
		
		int id=0;
		
		try {
		
			PreparedStatement statement= connection.prepareStatement(query);
			
			statement.setDate(1,dataLezione);
			statement.setInt(2,idOra);
			
			ResultSet lezRS = statement.executeQuery();
			
			if(lezRS.next()){
			
				id = lezRS.getInt("id_lezione");
			}
			
			statement.close();	
			
		} catch (SQLException ex) {
		
			new GestoreEccezioni(this.getClass().getName(),29,
				ex.toString() + "\nQuery: " +query).handle();

		}
		
		return id;
	}
	
	/**
	 * Finds the hour slot that contains d's time of day on d's weekday, or returns null when none
	 * does or the query fails (code 30).
	 */
	private Ora getOra(Data d){
		
		Ora ora=null;
		
		// The time of day is counted in minutes since midnight, so 10:15 gives 10*60+15 = 615. The
		// start and end columns are compared in the same unit.
		int minutiAttuali = d.getOra()*60 + d.getMinuti();
		
		String giorno = d.getGiornoSettimana();
	
		// Both bounds are inclusive. At 540, a slot 480–540 and a slot 540–600 both match, and the
		// first row returned wins.
		String query = "SELECT ID_ORA, NOME, ORARIO_INIZIO, ORARIO_FINE FROM ORA WHERE (ORARIO_INIZIO<=?)"+
		" AND (ORARIO_FINE>=?) AND (GIORNO_SETT=?)";
		
		try{
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1,minutiAttuali);
			statement.setInt(2,minutiAttuali);
			statement.setString(3, giorno);
			
			ResultSet oraRS = statement.executeQuery();
			
			if(oraRS.next()){
				
				ora = new Ora(oraRS.getInt("ID_ORA"),oraRS.getString("NOME"),
					oraRS.getInt("ORARIO_INIZIO"),oraRS.getInt("ORARIO_FINE"),giorno);
				
				
			}
			
			statement.close();
			
		} catch (SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),30,
				ex.toString() + "\nQuery: " +query).handle();
			
		}
	
	
		return ora;
	}
	
	/**
	 * Loads one hour by id, weekday included. Returns null if the id is missing or after code 31
	 * on error.
	 */
	private Ora getOra(int id){
	
		Ora ora=null;
	
		String query = "SELECT id_ora, nome, orario_inizio, orario_fine, giorno_sett " +
			"FROM Ora WHERE (id_ora=?)";
		
		
	try{
		
		PreparedStatement statement = connection.prepareStatement(query);
		
		statement.setInt(1,id);
	
		ResultSet oraRS = statement.executeQuery();
	
		if(oraRS.next()){
	
			ora = new Ora(oraRS.getInt("id_ora"),oraRS.getString("nome")
				,oraRS.getInt("orario_inizio")
				,oraRS.getInt("orario_fine")
				,oraRS.getString("giorno_sett"));
	
	
		}
		
		statement.close();
	
	} catch (SQLException ex){
	
		new GestoreEccezioni(this.getClass().getName(),31
			,ex.toString() + "\nQuery: " +query).handle();
	
	}
	
	
	return ora;
	}
	
	/**
	 * Matches on name, start, end and weekday only; the id stored in o plays no part.
	 */
	private int getOra(Ora o){
	
		return getOra(o.getNome(),o.getOrarioInizio(),o.getOrarioFine(),o.getGiornoSett());
	
	}

	/**
	 * Returns the first matching id, 0 when no row matches, or -1 after an error reported with
	 * code 32.
	 */
	private int getOra (String nome, int orarioInizio, int orarioFine, String giorno){
		
		int id=0;

		String query = "SELECT id_ora FROM Ora WHERE (nome=?) AND (orario_inizio=?) AND (orario_fine=?) AND" +
			" (giorno_sett=?)";
		
		try{
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1, nome);
			statement.setInt(2, orarioInizio);
			statement.setInt(3, orarioFine);
			statement.setString(4, giorno);
			
			ResultSet oraRS = statement.executeQuery();
			
			if(oraRS.next()){
				
				id = oraRS.getInt("id_ora");
				
			}
			
			statement.close();
			
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),32,
				ex.toString() + "\nQuery: " +query).handle();
		
			return -1;
		}
		
		return id;
		
	}
	
	/**
	 * Finds or creates the Ora row matching o's name, times and weekday, then marks it used for
	 * scopo. Callers pass the column name calendario or lezione. A new row is inserted with both
	 * flags unused, its id is read back as the largest id_ora, and only then is the flag set, so
	 * both branches end by setting the same flag.
	 */
	private int saveOra(Ora o, String scopo){
		
		// This value is replaced at once by the lookup on the four fields.
		int id = o.getId();
		String query="";
		
		id = getOra(o);
		
		if(id==0){
		
			try{
			
				query = "INSERT INTO Ora (nome, orario_inizio, orario_fine, giorno_sett, calendario, lezione) VALUES (?,?,?,?,?,?)";
				
				PreparedStatement statement = connection.prepareStatement(query);
				
				statement.setString(1, o.getNome());
				statement.setInt(2, o.getOrarioInizio());
				statement.setInt(3, o.getOrarioFine());
				statement.setString(4, o.getGiornoSett());
				statement.setInt(5, Ora.INUTILIZZATA);
				statement.setInt(6, Ora.INUTILIZZATA);
				
				statement.executeUpdate();
				
				statement.close();
				
				query = "SELECT id_ora FROM Ora ORDER BY id_ora DESC";
				
				statement = connection.prepareStatement(query);
				
				ResultSet oraRS = statement.executeQuery();
				
				if(oraRS.next()){
					
					id = oraRS.getInt("id_ora");
					
				}
				
				statement.close();
				
				setOraUtilizzata(id, scopo, Ora.UTILIZZATA);
				
			}catch(Exception e){
				
				// The catch takes any Exception from the insert or the read-back. The id is then
				// returned as it stands, which is 0 if the insert itself failed.
				new GestoreEccezioni(this.getClass().getName(),33,
					e.toString() + "\nQuery: " +query).handle();
			
			}
		
		
		}else{
		
			setOraUtilizzata(id, scopo, Ora.UTILIZZATA);
		
		}
		
		return id;
	}
	
	/**
	 * Sets one flag column of an hour. scopo is concatenated into the SQL as the column name, so
	 * it has to be a column of Ora; every call here passes calendario or lezione. Returns false
	 * after code 34 on error.
	 */
	private boolean setOraUtilizzata(int id_ora, String scopo, int utilizzo){

		String query = "UPDATE Ora SET Ora." + scopo + "=? WHERE (Ora.id_ora=?)";
		
		try{
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1, utilizzo);
			statement.setInt(2, id_ora);
			
			statement.executeUpdate();
			
			statement.close();
			
		} catch (SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),34,
				ex.toString() + "\nQuery: " +query).handle();
		
			return false;
		}

		
		return true;

	}

	/**
	 * Loads the activities whose current lesson is id_lezione and picks the class from the tipo
	 * column: appunto builds an Appunto, comunicazione a Comunicazione, and compito_casa a
	 * CompitoPerCasa. Activities set in another lesson but due at this one are not included. A
	 * query error returns what was read so far after code 35.
	 */
	private Vector<Attivita> getAttivita(int id_lezione){
	
		// Vector temporaneo
		Vector<Attivita> tempAtt = new Vector<Attivita>();
		
		// Attivita temporanea
		Attivita a=null;
		
		// Query
		String query ="";
	
		query = "SELECT id_attivita, id_lezione_corrente, id_lezione_consegna, " +
			"tipo, descrizione_breve, testo, titolo FROM Attivita WHERE (id_lezione_corrente=?)";
	
		try{
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setInt(1, id_lezione);
			
			ResultSet attivitaRS = statement.executeQuery();
			
			String tipo="";
			
			while(attivitaRS.next()){
			
				tipo =attivitaRS.getString("tipo");
				
				// Only appunto reads the testo column; the other two kinds are built without it.
				if(tipo.equals("appunto")){
				
					a = new Appunto(attivitaRS.getInt("id_attivita")
							,attivitaRS.getInt("id_lezione_corrente")
							,attivitaRS.getString("descrizione_breve")
							,attivitaRS.getString("testo")
							,attivitaRS.getString("titolo"));
				
				}
		
				if(tipo.equals("comunicazione")){
					
					a = new Comunicazione(attivitaRS.getInt("id_attivita")
								,attivitaRS.getInt("id_lezione_corrente")
								,attivitaRS.getString("descrizione_breve")
								,attivitaRS.getString("titolo"));
				
				}
				
				if(tipo.equals("compito_casa")){
				
					// Only compito_casa carries id_lezione_consegna, the delivery lesson that
					// eliminaAttivitaLezione can also match.
					a = new CompitoPerCasa(attivitaRS.getInt("id_attivita")
								,attivitaRS.getInt("id_lezione_corrente")
								,attivitaRS.getInt("id_lezione_consegna")
								,attivitaRS.getString("descrizione_breve")
								,attivitaRS.getString("titolo"));
					
				}
				
				tempAtt.addElement(a);
			}
			
			statement.close();
			
		}catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),35
				,ex.toString() + "\nQuery: " +query).handle();

		}
		
		return tempAtt;
	}

	private boolean setAttivita(Vector<?> attivita, int id_lezione){
	
		Attivita aCur = null;
		
		// Activities are replaced wholesale: every activity of the lesson is deleted, then each
		// element is inserted again through its own prepareStatement. Elements must be Attivita,
		// or the cast throws ClassCastException. If the delete fails nothing is inserted. The
		// first failing insert returns false.
		if(eliminaAttivitaLezione(id_lezione, false)){
			
			try{
				
				for(int k=0; k<attivita.size(); k++){
				
					aCur= (Attivita) attivita.elementAt(k);
				
					// Each Attivita supplies its own prepared statement for this connection, which
					// is executed once and closed here.
					PreparedStatement statement = aCur.prepareStatement(connection);
				
					statement.executeUpdate();
					statement.close();
				
				}
				
				return true;
			
			}catch(SQLException ex1){
			
				new GestoreEccezioni(this.getClass().getName(),36,ex1.toString()).handle();
			
				return false;	
			}
		}
	
		return true;
	}

	private boolean eliminaAttivitaLezione(int id_lezione, boolean consegna){
		
		// An activity is removed if this lesson is its current lesson or, with consegna, its
		// delivery lesson: deleting a lesson also clears homework due at it, while saving one
		// keeps the homework that other lessons set for it.
		String query = "DELETE FROM Attivita WHERE (id_lezione_corrente=?)"
			+ (consegna ? " OR (id_lezione_consegna=?)" : "");
		
		try{
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			// The id is bound a second time only when the OR clause was added, so the placeholders
			// and the bindings always match.
			statement.setInt(1,id_lezione);
			if (consegna)
				statement.setInt(2,id_lezione);
			
			statement.executeUpdate();
			
			statement.close();
		
		}catch(SQLException ex){
	
			new GestoreEccezioni(this.getClass().getName(),37
				,ex.toString() + "\nQuery: " +query).handle();

			return false;
	}
	
	return true;
	
}

	/**
	 * Finds the previous lesson of the same subject as lcorrente. It builds two candidates: the
	 * newest recorded lesson before it, and the nearest earlier timetable slot. The slot search
	 * looks first on the same weekday before the current start time, then day by day through the
	 * Data.getGiorniSucc array walked backwards, and finally on the same weekday with no time
	 * limit. The slot is dated relative to lcorrente's date and then compared with the recorded
	 * lesson.
	 */
	private Lezione getLezionePrecedente(Lezione lcorrente){
		
		int id_lezione_eff=0, id_lezione_cal=0;
		Data dEff=null, dCal=null;
		int id_materia = lcorrente.getMateria().getId();
		Date dCorrentePerQuery = lcorrente.getData().getDataPerQuery();
		String giornoLezioneCorrente = lcorrente.getData().getGiornoSettimana();
		
		/* COMPONGO LA QUERY PER TROVARE LE LEZIONI EFFETTUATE */
		
		String query =
			"SELECT id_lezione, data FROM Lezione, Ora "+
			"WHERE ((data=?) AND (id_materia=?) AND ((ora.id_ora)=lezione.id_ora) AND (ora.orario_inizio<?)) " +
			"OR ((data<?) AND (id_materia=?) AND ((ora.id_ora)=lezione.id_ora)) " +
			"ORDER BY Lezione.data DESC , Ora.orario_inizio DESC";
		
		// The WHERE has two branches: the same date with an earlier start time, or any earlier
		// date. Sorting by date and then start time, both descending, puts the closest lesson
		// first. For a current lesson at 600 minutes, one recorded at 540 on the same day beats
		// any lesson on an earlier date.
		try {
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setDate(1,dCorrentePerQuery);
			statement.setInt(2,id_materia);
			statement.setInt(3,lcorrente.getOra().getOrarioInizio());
			statement.setDate(4,dCorrentePerQuery);
			statement.setInt(5,id_materia);
			
			ResultSet LezioneRS = statement.executeQuery();
			
			// Only the first, closest row is used. Its id is loaded in full later through
			// getLezioneEffettuata.
			if(LezioneRS.next()){
				
				id_lezione_eff = LezioneRS.getInt("id_lezione");
				dEff = new Data( LezioneRS.getString("data"));
			
			}
			
			statement.close();
			
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),38,
				ex.toString() + "\nQuery: " +query).handle();

		}
		
		// This is the same array that getLezioneSuccessiva walks forwards. Here it is walked
		// backwards, from index length-2 down to 0.
		String[] giorniPrecedenti = Data.getGiorniSucc(giornoLezioneCorrente);
		
		query="";
		
		boolean trovato=false;
		
		// COMPONGO LA QUERY PER TROVARE LE LEZIONI NEL CALENDARIO
		
		// Cerco nel giorno corrente
		boolean stessoGiorno = false;
		// dCal starts as the current lesson's date. The timetable candidate is later shifted from
		// it by the day offset.
		dCal = lcorrente.getData();

		// First try: slots of this subject earlier on the same weekday, latest start first. A hit
		// here sets stessoGiorno, so the slot keeps the current date.
		query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
			"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) AND" +
			" (id_materia=?) AND (Ora.orario_inizio<?) ORDER BY orario_inizio DESC";
		
		try{
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1, giornoLezioneCorrente);
			statement.setInt(2,id_materia);
			statement.setInt(3,lcorrente.getOra().getOrarioInizio());
			
			ResultSet LezioneRS = statement.executeQuery();
		
			if(LezioneRS.next()){
			
				trovato=true;
				id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				stessoGiorno=true;
			
			}
		
			statement.close();
		
		} catch(SQLException ex1){
		
			new GestoreEccezioni(this.getClass().getName(),39,ex1.toString()
				+ "\nQuery: " +query).handle();

		}
		
		// The loop stops at the first day that has any slot of the subject, and takes that day's
		// latest slot.
		try{
			// Cerco nei giorni precenti
			for(int cur=giorniPrecedenti.length-2;(cur>=0) && (!trovato); cur--){

				query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
					"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) AND" +
					" (id_materia=?) ORDER BY Ora.orario_inizio DESC";
				
				PreparedStatement statement = connection.prepareStatement(query);
				
				statement.setString(1, giorniPrecedenti[cur]);
				statement.setInt(2,id_materia);
				
				ResultSet LezioneRS = statement.executeQuery();
				
				if(LezioneRS.next()){
					
					trovato=true;
					id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				
				}
				
				statement.close();
				
			}
			
			// If no other day had a slot, the subject's latest slot on the same weekday is taken,
			// with no limit on its start time.
			if(!trovato){

				query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
					"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) AND" +
					" (id_materia=?) ORDER BY orario_inizio DESC";
				
				PreparedStatement statement = connection.prepareStatement(query);
				
				statement.setString(1, giornoLezioneCorrente);
				statement.setInt(2,id_materia);
				
				ResultSet LezioneRS = statement.executeQuery();
				
				if(LezioneRS.next()){
					
					trovato=true;
					id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				
				}
				
				statement.close();
				
			}
		
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),40,
				ex.toString()+ "\nQuery: " +query).handle();

		}
		
		// This is called even when no slot was found. With id 0 it returns null, and the recorded
		// candidate alone decides the result.
		Lezione lCal = getLezioneDaOrario(id_lezione_cal);
		
		if(lCal!=null){	
	
			// Confrontiamo le lezioni e mostriamo la piu recente
			String giorno =lCal.getOra().getGiornoSett();
			
			int diff=0;
			
			// On the same weekday the offset stays 0. Otherwise the negated Data.diffGiorni of the
			// current and slot weekdays is applied to dCal through aggiungi(1, diff).
			if(!stessoGiorno)
				diff = -Data.diffGiorni(giornoLezioneCorrente, giorno);
			
			dCal.aggiungi(1, diff);
			
			lCal .setData(dCal);
		
		}
		
		Lezione lEff = null;
		// The recorded lesson is considered only if the first query found a row, and a missing
		// candidate is replaced by the other one. When both exist, the recorded lesson is returned
		// if lCal.precede(lEff) holds, and the timetable lesson otherwise.
		if(dEff!=null){
		
			lEff = getLezioneEffettuata(id_lezione_eff);
		
			if(lCal==null)
				return lEff;
			
			if(lEff==null)
				return lCal;
			
			if(lCal.precede(lEff))
				return lEff;
			else
				return lCal;
		
		}else
			return lCal;
}

	/**
	 * Mirrors getLezionePrecedente for the next lesson of the same subject. Recorded lessons later
	 * on the same date or on a later date are sorted ascending. Timetable slots are searched later
	 * on the same weekday, then on each day of the Data.getGiorniSucc array from its first entry.
	 * This method has no final same-weekday fallback.
	 */
	private Lezione getLezioneSuccessiva(Lezione lcorrente){
		
		String query = "";
		
		int id_lezione_eff=0, id_lezione_cal=0;
		Data dEff=null, dCal=null;
		int id_materia = lcorrente.getMateria().getId();
		Date dCorrentePerQuery = lcorrente.getData().getDataPerQuery();
		String giornoLezioneCorrente = lcorrente.getData().getGiornoSettimana();
			
		// Query per cercare tra le lezioni effettuate
		query = "SELECT id_lezione, data FROM Lezione, Ora "+
				"WHERE ((data=?) AND (id_materia=?) "+
				"AND ((ora.id_ora)=lezione.id_ora) AND (ora.orario_inizio>?)) "+
				"OR ((data>?) AND (id_materia=?) AND "+
				"((ora.id_ora)=lezione.id_ora)) ORDER BY Lezione.data ASC "+
				", Ora.orario_inizio ASC";
		
		// The WHERE branches are the same date with a later start, or any later date. Ascending
		// order puts the closest later lesson first.
		try {
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setDate(1, dCorrentePerQuery);
			statement.setInt(2, id_materia);
			statement.setInt(3,lcorrente.getOra().getOrarioInizio());
			statement.setDate(4, dCorrentePerQuery);
			statement.setInt(5, id_materia);
		
			ResultSet LezioneRS = statement.executeQuery();
		
			if(LezioneRS.next()){
			
				id_lezione_eff = LezioneRS.getInt("id_lezione");
				dEff = new Data( LezioneRS.getString("data"));
			
			}
			
			statement.close();
			
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),41,
				ex.toString()+ "\nQuery: " +query).handle();

		}
		
		String[] giorniSuccessivi = Data.getGiorniSucc(giornoLezioneCorrente);
		
		query="";
		
		// Query per cercare nelle lezioni nel calendario
		boolean trovato=false;
		boolean stessoGiorno=false;
		dCal = lcorrente.getData();
		
		// Slots of this subject later on the same weekday, earliest first. A hit keeps the offset
		// at 0.
		query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
			"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) AND" +
			" (id_materia=?) AND (Ora.orario_inizio>?) ORDER BY orario_inizio ASC";
		
		try{
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1, giornoLezioneCorrente);
			statement.setInt(2,id_materia);
			statement.setInt(3,lcorrente.getOra().getOrarioInizio());
		
			ResultSet LezioneRS = statement.executeQuery();
		
			if(LezioneRS.next()){
			
				trovato=true;
				id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				stessoGiorno=true;
			
			}
			
			statement.close();
			
		} catch(SQLException ex1) {
		
			new GestoreEccezioni(this.getClass().getName(),42,ex1.toString()
				+ "\nQuery: " +query).handle();

		}
		
		// Each day has its own try, so an error on one day is reported with code 43 and the search
		// moves on to the next day.
		for(int cur=0;(cur<giorniSuccessivi.length) && (!trovato); cur++){
		
			try{
			
				query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
					"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) AND" +
					" (id_materia=?) ORDER BY Ora.orario_inizio ASC ";
				PreparedStatement statement = connection.prepareStatement(query);
				statement.setString(1, giorniSuccessivi[cur]);
				statement.setInt(2,id_materia);
				ResultSet LezioneRS = statement.executeQuery();
				
				if(LezioneRS.next()){
					
					trovato=true;
					id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				
				}
				statement.close();
			
			} catch(SQLException ex){
			
				new GestoreEccezioni(this.getClass().getName(),43,
					ex.toString()+"\nQuery: " +query).handle();

			}
		
		}
	
		Lezione lCal = getLezioneDaOrario(id_lezione_cal);
		
		if(lCal!=null){
		
			// Confrontiamo le lezioni e mostriamo la piu recente
			String giorno =lCal.getOra().getGiornoSett();
			
			int diff=0;
			
			// The offset is Data.diffGiorni(slot day, current day), with no negation, unlike in
			// the backward searches.
			if(!stessoGiorno)
				diff = Data.diffGiorni(giorno, giornoLezioneCorrente);
			
			dCal.aggiungi(1, diff);
		
			lCal .setData(dCal);
		
		}
		
		Lezione lEff = null;
		
		if(dEff!=null){
		
			lEff = getLezioneEffettuata(id_lezione_eff);
		
			if(lCal==null)
				return lEff;
			
			if(lEff==null)
				return lCal;
			
			// When both candidates exist, the recorded lesson is returned if lCal.segue(lEff)
			// holds, and the timetable lesson otherwise.
			if(lCal.segue(lEff))
				return lEff;
			else
				return lCal;
		
		}else
			return lCal;
	}
	
	/**
	 * Builds the lessons of date d. It takes every timetable slot of d's weekday in start-time
	 * order, whatever its calendario flag. Then, for each lesson recorded on d, every slot whose
	 * subject has the same name is replaced in place by that recorded lesson. For example, slots
	 * Math, English, Math with one recorded Math lesson become the recorded lesson, English, and
	 * the same recorded lesson again.
	 */
	public Vector<Lezione> getLezioniDelGiorno(Data d){
		
		// Vector temporaneo
		Vector<Lezione> tempLez= new Vector<Lezione>();
		
		String query = "";
		
		int id_lezione_eff=0, id_lezione_cal=0;
		
		
		// The timetable slots here come without a date, because getLezioneDaOrario(int) does not
		// set one.
		query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
			"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) ORDER BY orario_inizio ASC";
		
		try{
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1, d.getGiornoSettimana());
			
			ResultSet LezioneRS = statement.executeQuery();
			
			while(LezioneRS.next()){
			
				id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				Lezione lCal = getLezioneDaOrario(id_lezione_cal);
				tempLez.add(lCal);
			
			}
			
			statement.close();
			
		} catch(SQLException ex1){
		
			new GestoreEccezioni(this.getClass().getName(),44,ex1.toString()
				+ "\nQuery: " +query).handle();

		}
		
	
		// Recorded lessons on d, of every subject, in start-time order. A later row with the same
		// subject name replaces the slots again.
		query = "SELECT id_lezione FROM Lezione, Ora "+
				"WHERE ((data=?) "+
				"AND ((ora.id_ora)=lezione.id_ora)) ORDER BY Ora.orario_inizio ASC";
		
		try{
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setDate(1, d.getDataPerQuery());
			
			ResultSet LezioneRS = statement.executeQuery();
		
			while(LezioneRS.next()){
			
				id_lezione_eff = LezioneRS.getInt("id_lezione");
				
				Lezione lEff = getLezioneEffettuata(id_lezione_eff);
				
				for(int k=0; k<tempLez.size();k++){
				
					// Slots are matched to the recorded lesson by the subject's toString name, not
					// by subject id or hour.
					if(tempLez.elementAt(k).getMateria().toString().equals
							(lEff.getMateria().toString())){
				
						tempLez.remove(k);
						tempLez.insertElementAt(lEff, k);
					}
				
				}
			
			}
			
			statement.close();
			
			// The normal path returns here. The return after the catch hands back the same vector
			// as filled so far.
			return tempLez;
		
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),45,
				ex.toString()+ "\nQuery: " +query).handle();

		}
		
		return tempLez;
}
	
	/**
	 * Next lesson of any subject after lcorrente. It runs the same two-candidate search as
	 * getLezioneSuccessiva but without the subject filter in any query.
	 */
	private Lezione getLezioneImmSucc(Lezione lcorrente){
		
		String query = "";
		
		int id_lezione_eff=0, id_lezione_cal=0;
		Data dEff=null, dCal=null;
		Date dCorrentePerQuery = lcorrente.getData().getDataPerQuery();
		String giornoLezioneCorrente = lcorrente.getData().getGiornoSettimana();
			
		// Query per cercare tra le lezioni effettuate
		query = "SELECT id_lezione, data FROM Lezione, Ora "+
				"WHERE ((data=?) "+
				"AND ((ora.id_ora)=lezione.id_ora) AND (ora.orario_inizio>?)) "+
				"OR ((data>?) AND "+
				"((ora.id_ora)=lezione.id_ora)) ORDER BY Lezione.data ASC "+
				", Ora.orario_inizio ASC";
		
		// Recorded lessons of any subject later on the same date or on a later date. The first row
		// is the closest.
		try {
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setDate(1, dCorrentePerQuery);
			statement.setInt(2,lcorrente.getOra().getOrarioInizio());
			statement.setDate(3, dCorrentePerQuery);
		
			ResultSet LezioneRS = statement.executeQuery();
		
			if(LezioneRS.next()){
			
				id_lezione_eff = LezioneRS.getInt("id_lezione");
				dEff = new Data( LezioneRS.getString("data"));
			
			}
			
			statement.close();
			
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),46,
				ex.toString()+ "\nQuery: " +query).handle();

		}
		
		String[] giorniSuccessivi = Data.getGiorniSucc(giornoLezioneCorrente);
		
		query="";
		
		// Query per cercare nelle lezioni nel calendario
		boolean trovato=false;
		boolean stessoGiorno=false;
		dCal = lcorrente.getData();
		
		
		// Any slot later on the current weekday, earliest first.
		query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
			"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) AND" +
			" (Ora.orario_inizio>?) ORDER BY orario_inizio ASC";
		
		try{
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1, giornoLezioneCorrente);
			statement.setInt(2,lcorrente.getOra().getOrarioInizio());
		
			ResultSet LezioneRS = statement.executeQuery();
		
			if(LezioneRS.next()){
			
				trovato=true;
				id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				stessoGiorno=true;
			
			}
			
			statement.close();
			
		} catch(SQLException ex1) {
		
			new GestoreEccezioni(this.getClass().getName(),47,ex1.toString()
				+ "\nQuery: " +query).handle();

		}
		
		// The following days are scanned in array order, and the earliest slot of the first day
		// that has one is taken.
		for(int cur=0;(cur<giorniSuccessivi.length) && (!trovato); cur++){
		
			try{
			
				query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
					"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) ORDER BY Ora.orario_inizio ASC ";
				PreparedStatement statement = connection.prepareStatement(query);
				statement.setString(1, giorniSuccessivi[cur]);
				ResultSet LezioneRS = statement.executeQuery();
				
				if(LezioneRS.next()){
					
					trovato=true;
					id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				
				}
				statement.close();
			
			} catch(SQLException ex){
			
				new GestoreEccezioni(this.getClass().getName(),48,
					ex.toString()+ "\nQuery: " +query).handle();

			}
		
		}
	
		Lezione lCal = getLezioneDaOrario(id_lezione_cal);
		
		if(lCal!=null){
		
			// Confrontiamo le lezioni e mostriamo la piu recente
			String giorno =lCal.getOra().getGiornoSett();
			
			int diff=0;
			
			// Same offset rule as getLezioneSuccessiva: Data.diffGiorni(slot day, current day)
			// unless the slot is on the same weekday.
			if(!stessoGiorno)
				diff = Data.diffGiorni(giorno, giornoLezioneCorrente);
			
			dCal.aggiungi(1, diff);
		
			lCal .setData(dCal);
		
		}
		
		Lezione lEff = null;
		
		if(dEff!=null){
		
			lEff = getLezioneEffettuata(id_lezione_eff);
		
			if(lCal==null)
				return lEff;
			
			if(lEff==null)
				return lCal;
			
			// When both exist, lCal.segue(lEff) selects the recorded lesson; otherwise the
			// timetable slot is returned.
			if(lCal.segue(lEff))
				return lEff;
			else
				return lCal;
		
		}else
			return lCal;		
	}
	
	/**
	 * Previous lesson of any subject before lcorrente. It runs the same search as
	 * getLezionePrecedente without the subject filter, including the final same-weekday fallback
	 * ordered by latest start.
	 */
	private Lezione getLezioneImmPrec(Lezione lcorrente){

				int id_lezione_eff=0, id_lezione_cal=0;
				Data dEff=null, dCal=null;
				boolean stessoGiorno = false;
				Date dCorrentePerQuery = lcorrente.getData().getDataPerQuery();
				String giornoLezioneCorrente = lcorrente.getData().getGiornoSettimana();
				// Any recorded lesson earlier on the same date or on an earlier date, newest
				// first.
				String query = "SELECT id_lezione, data FROM Lezione, Ora "+
				"WHERE ((data=?) "+
				"AND ((ora.id_ora)=lezione.id_ora) AND (ora.orario_inizio<?)) "+
				"OR ((data<?) AND ((ora.id_ora)=lezione.id_ora)) "+
				"ORDER BY Lezione.data DESC , Ora.orario_inizio DESC";
		
		try{
			
			PreparedStatement statement = connection.prepareStatement(query);
		
			statement.setDate(1,dCorrentePerQuery);
			statement.setInt(2,lcorrente.getOra().getOrarioInizio());
			statement.setDate(3,dCorrentePerQuery);
		
			ResultSet LezioneRS = statement.executeQuery();
		
			if(LezioneRS.next()){
			
				id_lezione_eff = LezioneRS.getInt("id_lezione");
				dEff = new Data( LezioneRS.getString("data"));
			
			}
			
			statement.close();
		
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),49,
				ex.toString()+ "\nQuery: " +query).handle();

		}
		
		// Walked backwards from index length-2, as in getLezionePrecedente.
		String[] giorniPrecedenti = Data.getGiorniSucc(giornoLezioneCorrente);
		
		query="";
		
		boolean trovato=false;
		
		// Cerco nel giorno corrente
		dCal = lcorrente.getData();

		// Any slot earlier on the current weekday, latest start first.
		query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
			"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) "+
		"AND (Ora.orario_inizio<?) ORDER BY orario_inizio DESC";
		
		try{
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1, giornoLezioneCorrente);
			statement.setInt(2,lcorrente.getOra().getOrarioInizio());
		
			ResultSet LezioneRS = statement.executeQuery();
		
			if(LezioneRS.next()){
			
				trovato=true;
				id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				stessoGiorno=true;
			
			}
		
			statement.close();
		
		} catch(SQLException ex1){
		
			new GestoreEccezioni(this.getClass().getName(),50,ex1.toString()
				+ "\nQuery: " +query).handle();

		}
		
		// Stops at the first earlier day with any slot. If none is found, the latest slot of the
		// same weekday is used.
		try{
			// Cerco nei giorni precenti
			for(int cur=giorniPrecedenti.length-2;(cur>=0) && (!trovato); cur--){

				query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
					"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) " +
					"ORDER BY Ora.orario_inizio DESC";
				PreparedStatement statement = connection.prepareStatement(query);
				statement.setString(1, giorniPrecedenti[cur]);
				
				ResultSet LezioneRS = statement.executeQuery();
				
				if(LezioneRS.next()){
					
					trovato=true;
					id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				
				}
				
				statement.close();
				
			}
			
			if(!trovato){

				query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
					"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) " +
					"ORDER BY Ora.orario_inizio DESC";
				
				PreparedStatement statement = connection.prepareStatement(query);
				
				statement.setString(1, giornoLezioneCorrente);
				
				ResultSet LezioneRS = statement.executeQuery();
				
				if(LezioneRS.next()){
					
					trovato=true;
					id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				
				}
				
				statement.close();
				
			}
		
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),51,
				ex.toString()+ "\nQuery: " +query).handle();

		}
		
		Lezione lCal = getLezioneDaOrario(id_lezione_cal);
		
		if(lCal!=null){	
	
			// Confrontiamo le lezioni e mostriamo la piu recente
			String giorno =lCal.getOra().getGiornoSett();
			
			int diff=0;
			
			// Only slots on another weekday shift dCal, by the negated Data.diffGiorni of the
			// current and slot weekdays.
			if(!stessoGiorno)
				diff = -Data.diffGiorni(giornoLezioneCorrente, giorno);
			
			dCal.aggiungi(1, diff);
			
			lCal .setData(dCal);
		
		}
		
		Lezione lEff = null;
		if(dEff!=null){
		
			lEff = getLezioneEffettuata(id_lezione_eff);
		
			if(lCal==null)
				return lEff;
			
			if(lEff==null)
				return lCal;
			
			// When both exist, the recorded lesson is returned if lCal.precede(lEff) holds;
			// otherwise the timetable slot is returned.
			if(lCal.precede(lEff))
				return lEff;
			else
				return lCal;
		
		}else
			return lCal;

	
	}

	/**
	 * Previous lesson of any subject relative to the current clock. Today's date, the current
	 * minutes since midnight and today's weekday are used where the other version uses the current
	 * lesson's. The timetable candidate is dated from new Data(true) instead of a lesson's date.
	 */
	private Lezione getLezioneImmPrec(){
	
		int id_lezione_eff=0, id_lezione_cal=0;
		Data dEff=null, dCal=null;
		boolean stessoGiorno = false;
		// For example, at 14:05 orarioInizio is 14*60+5 = 845, compared against the stored start
		// minutes.
		Data adesso = new Data();
		Date dCorrentePerQuery = adesso.getDataPerQuery();
		int orarioInizio = adesso.getOra()*60+adesso.getMinuti();
		
		String giornoLezioneCorrente = adesso.getGiornoSettimana();
		
		String query = "SELECT id_lezione, data FROM Lezione, Ora "+
		"WHERE ((data=?) "+
		"AND ((ora.id_ora)=lezione.id_ora) AND (ora.orario_inizio<?)) "+
		"OR ((data<?) AND ((ora.id_ora)=lezione.id_ora)) "+
		"ORDER BY Lezione.data DESC , Ora.orario_inizio DESC";
		
		try {
			
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setDate(1,dCorrentePerQuery);
			statement.setInt(2,orarioInizio);
			statement.setDate(3,dCorrentePerQuery);
			
			ResultSet LezioneRS = statement.executeQuery();
		
			if(LezioneRS.next()){
			
				id_lezione_eff = LezioneRS.getInt("id_lezione");
				dEff = new Data( LezioneRS.getString("data"));
			
			}
		
			statement.close();
			
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),52,
				ex.toString()+ "\nQuery: " +query).handle();

		}

		// Walked backwards from index length-2 below, as in the other backward searches.
		String[] giorniPrecedenti = Data.getGiorniSucc(giornoLezioneCorrente);
		
		query="";
		
		boolean trovato=false;
		
		// Cerco nel giorno corrente
		dCal = new Data(true);
		
		// Slots earlier today by start time, latest first. A hit keeps the offset at 0.
		query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
			"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) "+
		"AND (Ora.orario_inizio<?) ORDER BY orario_inizio DESC";
		try{
		
			PreparedStatement statement = connection.prepareStatement(query);
			
			statement.setString(1, giornoLezioneCorrente);
			statement.setInt(2,orarioInizio);
			
			ResultSet LezioneRS = statement.executeQuery();
		
			if(LezioneRS.next()){
			
				trovato=true;
				id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				stessoGiorno=true;
			
			}
			
			statement.close();
		
		} catch(SQLException ex1){
		
			new GestoreEccezioni(this.getClass().getName(),53,ex1.toString()
				+ "\nQuery: " +query).handle();

		}
		
		// Earlier days are tried one by one until a slot is found. Any error ends the whole search
		// here with code 54.
		try{
			// Cerco nei giorni precenti
			for(int cur=giorniPrecedenti.length-2;(cur>=0) && (!trovato); cur--){

				query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
					"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) " +
					"ORDER BY Ora.orario_inizio DESC";
				
				PreparedStatement statement = connection.prepareStatement(query);
			
				statement.setString(1, giorniPrecedenti[cur]);
			
				ResultSet LezioneRS = statement.executeQuery();
			
				if(LezioneRS.next()){
				
					trovato=true;
					id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
					
				}
				
				statement.close();			
			}
			
			if(!trovato){

				// This fallback query has no ORDER BY, so the slot taken is whichever row the
				// database returns first.
				query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
					"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) ";
				
				PreparedStatement statement = connection.prepareStatement(query);
				
				statement.setString(1, giornoLezioneCorrente);
				
				ResultSet LezioneRS = statement.executeQuery();
				
				if(LezioneRS.next()){
					
					trovato=true;
					id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				
				}
				
				statement.close();
				
			}
		
		} catch(SQLException ex){
		
			new GestoreEccezioni(this.getClass().getName(),54,ex.toString()
				+"\nQuery: " +query).handle();

		}
		
		Lezione lCal = getLezioneDaOrario(id_lezione_cal);
		
		if(lCal!=null){	
	
			// Confrontiamo le lezioni e mostriamo la piu recente
			String giorno =lCal.getOra().getGiornoSett();
			
			int diff=0;
			
			// A slot on another weekday moves dCal by the negated day difference; a slot from
			// today keeps it.
			if(!stessoGiorno)
				diff = -Data.diffGiorni(giornoLezioneCorrente, giorno);
			
			dCal.aggiungi(1, diff);
			
			lCal .setData(dCal);
		
		}
		
		Lezione lEff = null;
		if(dEff!=null){
		
			lEff = getLezioneEffettuata(id_lezione_eff);
		
			if(lCal==null)
				return lEff;
			
			if(lEff==null)
				return lCal;
			
			// When both exist, lCal.precede(lEff) selects the recorded lesson; otherwise the
			// timetable slot is returned.
			if(lCal.precede(lEff))
				return lEff;
			else
				return lCal;
		
		}else
			return lCal;
	
	}
	
	/**
	 * Next lesson of any subject after the current clock. It uses today's date, its minutes since
	 * midnight and its weekday in the forward search of getLezioneImmSucc(Lezione), and dates the
	 * timetable candidate from new Data(true).
	 */
	private Lezione getLezioneImmSucc(){
	
			String query = "";
		
		int id_lezione_eff=0, id_lezione_cal=0;
		Data dEff=null, dCal=null;
			
		Data adesso = new Data();
		Date dCorrentePerQuery = adesso.getDataPerQuery();
		String giornoLezioneCorrente = adesso.getGiornoSettimana();
		// Minutes since midnight, so 8:30 gives 510. Only hours starting strictly after this count
		// for today.
		int orarioInizio = adesso.getOra()*60+adesso.getMinuti();

		// Query per cercare tra le lezioni effettuate
		query = "SELECT id_lezione, data FROM Lezione, Ora "+
		"WHERE ((data=?) "+
		"AND ((ora.id_ora)=lezione.id_ora) AND (ora.orario_inizio>?)) "+
		"OR ((data>?) AND ((ora.id_ora)=lezione.id_ora)) "+
		"ORDER BY Lezione.data ASC " +
		", Ora.orario_inizio ASC";

		try {
      
			PreparedStatement statement = connection.prepareStatement(query);
			statement.setDate(1, dCorrentePerQuery);
			statement.setInt(2,orarioInizio);
			statement.setDate(3, dCorrentePerQuery);

			ResultSet LezioneRS = statement.executeQuery();

			if(LezioneRS.next()){

				id_lezione_eff = LezioneRS.getInt("id_lezione");
				dEff = new Data( LezioneRS.getString("data"));

			}
			statement.close();
      
		} catch(SQLException ex){
      
			new GestoreEccezioni(this.getClass().getName(),55,
					ex.toString()+ "\nQuery: " +query).handle();

		}

		String[] giorniSuccessivi = Data.getGiorniSucc(giornoLezioneCorrente);

		query="";

		// Query per cercare nelle lezioni nel calendario
		boolean trovato=false;
		boolean stessoGiorno=false;
		// The timetable candidate is dated from this Data and shifted by the day offset below.
		dCal = new Data(true);

		query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
		"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) AND" +
		" (Ora.orario_inizio>?) ORDER BY orario_inizio ASC";

		try{
      
			PreparedStatement statement = connection.prepareStatement(query);
			statement.setString(1, giornoLezioneCorrente);
			statement.setInt(2,orarioInizio);

			ResultSet LezioneRS = statement.executeQuery();

			if(LezioneRS.next()){

				trovato=true;
				id_lezione_cal = LezioneRS.getInt("id_lezione_sett");
				stessoGiorno=true;

			}
			statement.close();
      
		} catch(SQLException ex1) {
      
			new GestoreEccezioni(this.getClass().getName(),56
					,ex1.toString()+ "\nQuery: " +query).handle();

		}

		// Each following day has its own try. The earliest slot of the first day with any slot
		// wins.
		for(int cur=0;(cur<giorniSuccessivi.length) && (!trovato); cur++){

			try{
        
				query = "SELECT id_lezione_sett FROM Calendario, Ora WHERE " +
				"(Calendario.id_ora=Ora.id_ora) AND (Ora.giorno_sett =?) ORDER BY Ora.orario_inizio ASC ";
				PreparedStatement statement = connection.prepareStatement(query);
				statement.setString(1, giorniSuccessivi[cur]);
				ResultSet LezioneRS = statement.executeQuery();

				if(LezioneRS.next()){

					trovato=true;
					id_lezione_cal = LezioneRS.getInt("id_lezione_sett");

				}
				statement.close();
        
			} catch(SQLException ex){
        
				new GestoreEccezioni(this.getClass().getName(),57
						,ex.toString()+ "\nQuery: " +query).handle();

			}

		}

		Lezione lCal = getLezioneDaOrario(id_lezione_cal);

		if(lCal!=null){

			// Confrontiamo le lezioni e mostriamo la piu recente
			String giorno =lCal.getOra().getGiornoSett();

			int diff=0;

			// Forward offset Data.diffGiorni(slot day, today), applied only when the slot is not
			// on today's weekday.
			if(!stessoGiorno)
				diff = Data.diffGiorni(giorno, giornoLezioneCorrente);

			dCal.aggiungi(1, diff);

			lCal .setData(dCal);

		}

		Lezione lEff = null;

		if(dEff!=null){

			lEff = getLezioneEffettuata(id_lezione_eff);

			if(lCal==null)
				return lEff;

			if(lEff==null)
				return lCal;

			// When both exist, lCal.segue(lEff) selects the recorded lesson; otherwise the
			// timetable slot is returned.
			if(lCal.segue(lEff))
				return lEff;
			else
				return lCal;

		}else
			return lCal;		
	
	}
	
	/**
	 * Dispatches on tipo. "aggiorna" ignores corrente and resolves the lesson at the current time.
	 * With a current lesson, matPrec and matSucc search within its subject, while lezPrec and
	 * lezSucc search across all subjects. Without one, only lezPrec and lezSucc work, relative to
	 * now. Any other tipo returns null, because each else belongs only to the last if of its
	 * chain.
	 */
	public Lezione getLezione(Lezione corrente, String tipo){
		
		Data adesso = new Data();
		
		if(tipo.equals("aggiorna"))
			return getLezione(adesso);
		
		// matPrec and matSucc need corrente for its subject, date and start time, so they are only
		// reachable here.
		if (corrente!=null){
		
			if(tipo.equals("matPrec"))
				return getLezionePrecedente(corrente);
		
			if(tipo.equals("matSucc"))
				return getLezioneSuccessiva(corrente);

			if(tipo.equals("lezPrec"))
				return getLezioneImmPrec(corrente);

			if(tipo.equals("lezSucc"))
				return getLezioneImmSucc(corrente);
		
			else
				return null;
		
		}else{
	
			// With no current lesson, the no-argument versions search from the current clock.
			if(tipo.equals("lezPrec"))
				return getLezioneImmPrec();

			if(tipo.equals("lezSucc"))
				return getLezioneImmSucc();
		
			else
				return null;
		
		}
	}
	
	
	/**
	 * Adds an integer column to a table and sets it to defaultValue on every existing row. The
	 * table and column names, and the value, are concatenated into the SQL, so they must form
	 * valid identifiers and a valid literal.
	 */
	public boolean addCampoInt(String nomeTabella, String nomeCampo, int defaultValue){
		
		String query =	" ALTER TABLE "+nomeTabella+
		" ADD COLUMN "+nomeCampo+" Integer";
    
		try {
		
			PreparedStatement statement = connection.prepareStatement(query);
      
      // If the ALTER fails, for example because the column already exists, the UPDATE is skipped
      // too.
      statement.execute();
		
			statement.close();
		
      
      query = "UPDATE "+nomeTabella+
      " SET "+nomeCampo+" = "+defaultValue;
      
			statement = connection.prepareStatement(query);
		
			statement.executeUpdate();
		
			statement.close();
		
	  }catch(SQLException ex1){}
		
	  // Returns true in every case, because any SQLException above is caught and ignored without
	  // being reported.
	  return true;

	}

}
