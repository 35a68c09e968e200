/*
 * Builds an in-memory table of the Italian texts shown by the program's user interface, each
 * stored under a short identifier. The constructor fills the table with fixed key-value pairs
 * through the Hashtable put method that Properties inherits. A new instance is therefore complete
 * as soon as it is constructed, and callers read texts with getProperty or get. Nothing is read
 * from a file; changing a text means editing the put call for its key. Keys are case-sensitive,
 * and a later put with the same key replaces an earlier one, so only the last put for a key takes
 * effect.
 */
package diario;

import java.util.Properties;

/**
 * Hashtable contentenente le stringhe utilizzate per le interfacce utente.
 */
public class Stringhe extends Properties{
	  
	
	/**
	 * Properties is Serializable through Hashtable. The fixed value keeps the serialized form of
	 * this subclass matching across builds as long as the class structure stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The order of the put calls does not affect lookups, because Hashtable stores entries by
	 * hash. It matters only for keys that are put twice, where the lower line wins. Enumerating
	 * the table with keys, propertyNames or store yields hash order, not the order written here.
	 */
	public Stringhe()
	  {
	    
		  // Every value put in this constructor is a String, so getProperty returns it unchanged.
		  // For example, getProperty("titoloProgramma") yields "Diario scolastico". A key that was
		  // never put yields null, or the default passed to the two-argument getProperty.
		  super.put("titoloProgramma","Diario scolastico");
		  super.put("pannelloInfo","Pannello delle informazioni");
		  super.put("noLezioniOraCorrente","Nessuna lezione prevista per l'orario corrente");
		  super.put("noLezioniImpostate","Nessuna lezione impostata");
		  super.put("lezioneDi","Lezione di");
		  super.put("matCorrente","Materia della lezione corrente");
		  super.put("lezNonModificabile","Non è possibile modificare la materia associata all'ora correntemente visualizzata, in quanto l'ora è già passata o è stata creata un'attività per la materia associata");
		  super.put("bloccoNote","Blocco note");
		  // "memo" and "Memo" (put further down) are separate keys because lookup is
		  // case-sensitive; both currently hold the same text.
		  super.put("memo","Memo");
		  super.put("nuovaFinestra","Nuova finestra");
		  super.put("paginaPrecedente","Torna indietro alla pagina precedente");
		  // The value ends with a space, so text appended directly after it stays separated. The
		  // similar key "indietro" on the next line has no trailing space.
		  super.put("tornaIndietro","Torna indietro ");
		  // "indietro" and "Indietro" (put among the button labels below) are distinct keys with
		  // equal values. Changing one does not change the other.
		  super.put("indietro","Indietro");
		  super.put("compitiGPrec","Compiti per il giorno precedente");
		  // Keys ending in TT in this table hold a full sentence about the same action as the
		  // shorter key before them, here compitiGPrec.
		  super.put("compitiGPrecTT","Visualizza i compiti per il giorno precedente a quello correntemente visualizzato");
		  super.put("compitiGSucc","Compiti per il giorno successivo");
		  super.put("compitiGSuccTT","Visualizza i compiti per il giorno successivo a quello correntemente visualizzato");
		  super.put("gP","Giorno Precedente");
		  super.put("gS","Giorno Successivo");
		  super.put("compitiDomani","Compiti per domani");
		  // The value ends with a space so that text concatenated after it is separated from
		  // "per". "nessunCompito" on the next line is a complete text.
		  super.put("compitiPer","Compiti per ");		  
		  super.put("nessunCompito","Nessun compito");
		  // For the twelve months, each key equals its value, so get("Marzo") returns "Marzo".
		  super.put("Gennaio","Gennaio");
		  super.put("Febbraio","Febbraio");
		  super.put("Marzo","Marzo");
		  super.put("Aprile","Aprile");
		  super.put("Maggio","Maggio");
		  super.put("Giugno","Giugno");
		  super.put("Luglio","Luglio");
		  super.put("Agosto","Agosto");
		  super.put("Settembre","Settembre");
		  super.put("Ottobre","Ottobre");
		  super.put("Novembre","Novembre");
		  super.put("Dicembre","Dicembre");
		  // Day keys are written without the accented letter, while the values carry it.
		  // get("Lunedi") returns "Lunedì", but get("Lunedì") returns null because no such key
		  // exists. "Sabato" and "Domenica" have no accent, so their key and value coincide.
		  super.put("Lunedi","Lunedì");
		  super.put("Martedi","Martedì");
		  super.put("Mercoledi","Mercoledì");
		  super.put("Giovedi","Giovedì");
		  super.put("Venerdi","Venerdì");
		  super.put("Sabato","Sabato");
		  super.put("Domenica","Domenica");
		  super.put("datiNuovaSch","Dati nuova scheda");
		  super.put("Titolo","Titolo");
		  super.put("insTitAtt","Inserire qui il titolo dell'attività");
		  // This value and "delProg" are fragments of one sentence. "rilvers" has no trailing
		  // space, while "delProg" begins with a space, so anything inserted between them must
		  // supply its own leading space.
		  super.put("rilvers","E' stata rilasciata la versione");
		  super.put("delProg"," del programma.");
		  super.put("novita","Nella nuova versione sono state introdotte le seguenti novità");
		  super.put("scaricareNV","Scaricare la nuova versione");
		  super.put("NV","Nuova versione rilevata");
		  super.put("downInC","Download in corso");
		  super.put("attendere","attendere");
		  super.put("fileScaricato","Il file per l'installazione del programma è stato scaricato nella cartella scelta");
		  super.put("chiudiProgAgg","Chiudere il programma correntemente in esecuzione ed eseguire tale file per installare l'aggiornamento");
		  super.put("Downloadcompletato","Download completato");
		  super.put("cartellaNonTrovata","Impossibile trovare la cartella specificata. Indicare solo la cartella, senza il nome del file");
		  super.put("cartellaNonTrovataB","Cartella non trovata");
		  super.put("selezCartella","Selezionare la cartella in cui salvare il file");
		  super.put("nomeFileSara","Il nome del file sarà");
		  super.put("infoInviate","Informazioni inviate");
		  super.put("infoInviateText","La segnalazione dell'errore è stata inviata");
		  super.put("Grazie","Grazie");
		  super.put("infoNonInv","Informazioni non inviate");
		  super.put("errInv","Si è verificato un errore nell'invio");
		  super.put("verConn","Verificare di essere connessi ad internet");
		  super.put("pError","Errore del programma");
		  super.put("pErrorExt","Si è verificato un errore nel programma");
		  super.put("possPerd","Potrebbe essersi verificata la perdita dei dati");
		  super.put("invPoss","E' possibile inviare informazioni sull'errore allo sviluppatore");
		  super.put("progMigl","Questo ci aiuterà a rendere il prodotto sempre migliore");
		  super.put("noInvInf","Non verranno inviate in nessun caso informazioni personali o sui dati sui quali si stava lavorando");
		  super.put("scegliereSiNo","Scegliere Sì per inviare le informazioni sull'errore. No altrimenti");
		  super.put("addNewLes","Aggiungi nuova lezione");
		  super.put("saveDay","Salva questo giorno");
		  super.put("delDay","Elimina lezioni del giorno");
		  super.put("addNewLesD","Aggiungi una nuova lezione per questo giorno");
		  super.put("saveLesD","Salva le lezioni impostate per il giorno corrente");
		  super.put("delLesD","Elimina tutte le lezioni impostate per il giorno corrente");
		  super.put("dareNomeLez","Dare un nome alla lezione che si sta editando");
		  super.put("selezInizOra","Selezionare l'orario di inizio della lezione (solo l'ora)");
		  super.put("selezInizMin","Selezionare l'orario di inizio della lezione (solo i minuti)");
		  super.put("selezFinOra","Selezionare l'orario di fine della lezione (solo l'ora)");
		  super.put("selezFinMin","Selezionare l'orario di fine della lezione (solo i minuti)");
		  super.put("selezmatLez","Selezionare la materia oggetto della lezione");
		  // The value stops at "per il" and so is an unfinished sentence. The text that completes
		  // it is not in this entry and must be appended, with a separating space, wherever it is
		  // shown.
		  super.put("avvElimLez","Questa operazione eliminerà tutte le lezioni correntemente impostate per il");
		  super.put("confElim","Effettuare l'operazione");
		  // "confElimOrarioDel" and "confElimOrG" (a few lines below) hold identical values under
		  // separate keys. Editing one leaves the other as it was.
		  super.put("confElimOrarioDel","Conferma Eliminazione orario del");
		  super.put("lezioniDel","Le lezioni del");
		  super.put("sonoStateEliminate","sono state eliminate dal calendario settimanale");
		  super.put("confElimOrG","Conferma Eliminazione orario del");
		  // Like "avvElimLez", this value stops at "del", and "dalCalSett" continues the sentence
		  // after whatever text is placed between them.
		  super.put("probElimG","C'? stato un problema nell'eliminazione delle lezioni del");
		  super.put("dalCalSett","dal calendario settimanale");
		  super.put("errElimLez","Errore eliminazione lezioni");
		  // This entry and the following "traLaLezioneDi", "conInizioAlle", "eFineAlle" and
		  // "eLaLezDi" are sentence fragments without leading or trailing spaces. Any message
		  // built from them must insert the spaces and the values between the pieces itself.
		  super.put("nonPossSalvOrarioGiorno","Non è possibile salvare l'orario di questo giorno in quanto è stata trovata una sovrapposizione");
		  super.put("traLaLezioneDi","tra la lezione di");
		  super.put("conInizioAlle","con inizio alle");
		  super.put("eFineAlle","e fine alle ore");
		  super.put("eLaLezDi","e la lezione di");
		  super.put("controllERitent","Controllare, quindi tentare un nuovo salvataggio");
		  // The same key is put again further down with "Si è verificato un errore nel salvataggio
		  // dei dati". That later put replaces this value, so after construction
		  // getProperty("errSalvataggio") returns the longer text, and editing this line alone has
		  // no visible effect. The short title text is available under "errSalvataggioT".
		  super.put("errSalvataggio","Errore nel salvataggio");
		  // Another fragment ending right after "lezione di". "antecOUguale" on the next line
		  // supplies the rest of the sentence once the intervening text is added.
		  super.put("errSalvataggioPerInverso","Non è possibile salvare l'orario di questo giorno in quanto l'orario d'inizio impostato per la lezione di");
		  super.put("antecOUguale","è antecedente o uguale all'orario di fine");
		  super.put("confermaSalvataggio","Salvataggio effettuato correttamente");
		  super.put("Conferma","Conferma");
		  super.put("nessunTitolo","Nessun titolo");
		  super.put("nessunMessaggio","Nessun messaggio");
		  super.put("descrizioneSoftware","Software per la gestione del diario scolastico");
		  super.put("sviluppatoDa","Sviluppato da");
		  // A single fixed text, read like any other key. It is not built from other entries.
		  super.put("proprieta","Proprietà Ente Esempio");
		  super.put("dirittiRiservati","Tutti i diritti riservati");
		  super.put("infoProdotto","Informazioni sul prodotto");
		  super.put("versione","Versione");
		  super.put("novitaDella","Novità della");
		  super.put("pannelloAttivita","Pannello delle attività");
		  super.put("menuGestioneFPric","Menu di gestione delle funzioni principali del programma");
		  super.put("attivita","Attività");
		  super.put("gestAttLezCorr","Menu di gestione delle attività associate alla lezione corrente");
		  super.put("esci","Esci");
		  super.put("esciDalProg","Esci dal programma");
		  super.put("uscitaDalProg","Uscita dal programma");
		  super.put("Lezione","Lezione");
		  super.put("menuPerLezioni","Menu con funzioni per muoversi tra le varie lezioni");
		  super.put("Aiuto","Aiuto");
		  super.put("AiutoTT","Informazioni e guida on line del programma");
		  super.put("infoSu","Informazioni su");
		  super.put("infoSuAN","Informazioni sul programma");
		  super.put("novitaQuestaVersione","Novità di questa versione");
		  super.put("novitaQuestaVersioneTT","Mostra le novità introdotte in questa versione");
		  super.put("nuovaAttivita","Nuova attività");
		  super.put("nuovaAttivitaAN","Crea una nuova Attività");
		  // The trailing whitespace after this statement is outside the string literal, so the
		  // stored value has no trailing space.
		  super.put("nuovaAttivitaTT","Sottomenu per la creazione di una nuova attività per la lezione correntemente visualizzata");		  
		  super.put("Appunti","Appunti");
		  super.put("CreaNApp","Crea un nuovo appunto");
		  super.put("CreaNAppTT","Crea un nuovo appunto per la lezione correntemente visualizzata");
		  // "Comunicazione" is put again among the activity labels further down with the same
		  // value. The second put replaces this one, but the visible text stays the same.
		  super.put("Comunicazione","Comunicazione");
		  super.put("ComunicazioneAN","Crea una nuova comunicazione");
		  super.put("ComunicazioneTT","Crea una nuova comunicazione per la lezione correntemente visualizzata");
		  // The key "Compito" maps to "Compito per casa", so the displayed label is longer than
		  // its key. "Compiti", put further down, is a different key holding just "Compiti".
		  super.put("Compito","Compito per casa");
		  super.put("CompitoAN","Crea un nuovo compito");
		  super.put("CompitoTT","Crea un nuovo compito per la lezione correntemente visualizzata");		  
		  super.put("AttivitaSucc","Attività successiva");
		  super.put("AttivitaSuccAN","Salta all'attività successiva");
		  super.put("AttivitaSuccTT","Salta all'attività successiva tra quelle visualizzate correntemente");		  		  
		  super.put("AttivitaPrec","Attività precedente");
		  super.put("AttivitaPrecAN","Salta all'attività precedente");
		  super.put("AttivitaPrecTT","Salta all'attività precedente tra quelle visualizzate correntemente");		  
		  // "salvaAtt" is put again further down with "Salva attività". That later value replaces
		  // this one, so after construction getProperty("salvaAtt") does not return "Salva tutte
		  // le attività". The longer sentence stays reachable under "salvaAttTT".
		  super.put("salvaAtt","Salva tutte le attività");
		  super.put("salvaAttTT","Salva tutte le attività visualizzate per la lezione corrente");		  
		  super.put("LezPrecMat","Lezione precedente materia");
		  super.put("LezPrecMatAN","Vai alla lezione precedente della materia");
		  super.put("LezPrecMatTT","Salta alla lezione precedente della materia associata alla lezione corrente");
		  super.put("LezSuccMat","Lezione successiva materia");
		  super.put("LezSuccMatAN","Vai alla lezione successiva della materia");
		  super.put("LezSuccMatTT","Salta alla lezione successiva della materia associata alla lezione corrente");
		  // "LezSucc" and the lowercase "lezSucc" a few lines below are distinct keys with equal
		  // values, as are "LezPrec" and "lezPrec".
		  super.put("LezSucc","Lezione successiva");
		  super.put("LezSuccAN","Vai alla lezione successiva");
		  super.put("LezSuccTT","Salta alla lezione successiva alla lezione correntemente visualizzata");		  
		  super.put("LezPrec","Lezione precedente");
		  super.put("LezPrecAN","Vai alla lezione precedente");
		  super.put("LezPrecTT","Salta alla lezione precedente alla lezione correntemente visualizzata");		  		  
		  super.put("lezSucc","Lezione successiva");
		  super.put("lezPrec","Lezione precedente");
		  super.put("Strumenti","Strumenti");
		  super.put("StrumentiTT","Menu che permette di settare le impostazioni per le lezioni (orario, materie, etc.)");
		  super.put("ImpostazioneCalendario","Impostazione calendario");
		  super.put("ImpostazioneCalendarioAN","Impostazione calendario settimanale delle lezioni");
		  super.put("ImpostazioneCalendarioTT","Verrà aperta un finestra in cui sarà possibile impostare l'orario scolastico settimanale.");
		  super.put("ImpostazioneMaterie","Impostazione materie");
		  super.put("ImpostazioneMaterieAN","Impostazione delle materie");
		  super.put("ImpostazioneMaterieTT","Verrà aperta un finestra in cui sarà possibile impostare le materie scolastiche.");
		  super.put("AggiornaFinestra","Aggiorna Finestra");
		  super.put("AggiornaFinestraAN","Aggiorna Finestra con la lezione corrente");
		  // This value is a full sentence ending with a period, unlike most labels in the table,
		  // which carry no final punctuation.
		  super.put("AggiornaFinestraTT","Carica la lezione che dovrebbe svolgersi nell'orario corrente del pc o la prima lezione utile (successiva), se non ne è prevista una per l'orario corrente.");		  
		  super.put("AiutoInLinea","Aiuto in linea");
		  super.put("AiutoInLineaTT","Visualizza l'help in linea in un'altra finestra.");
		  super.put("TastiRapidi","Tasti rapidi");
		  super.put("TastiRapidiAN","Elenco tasti rapidi");
		  super.put("TastiRapidiTT","Visualizza l'elenco dei tasti rapidi utilizzabili nel programma in un'altra finestra.");		  		  		  
		  // "CompitiGSucc" differs from the earlier "compitiGSucc" only in the case of its first
		  // letter. They are separate keys with different values, and this one ends with a
		  // trailing space. The same holds for "CompitiGPrec" and "compitiGPrec".
		  super.put("CompitiGSucc","Compiti giorno successivo ");
		  super.put("CompitiGSuccTT","Visualizza i compiti per il giorno successivo a quello corrente");
		  super.put("CompitiGPrec","Compiti giorno precedente ");
		  super.put("CompitiGPrecTT","Visualizza i compiti per il giorno precedente a quello corrente");
		  super.put("ImpostazProg","Impostazioni del programma");
		  super.put("ImpostazProgTT","Verrà aperto un sottomenu in cui sarà possibile modificare le impostazioni del programma.");
		  super.put("aspInterf","Aspetto dell'interfaccia");
		  // Among the values in this table, only this one and "MLFAN", "MLFTT" and "SLFTT" name
		  // the look-and-feel choices. They are plain texts, and setting the look and feel is not
		  // done here.
		  super.put("aspInterfTT","Verrà aperto un sottomenu in cui sarà possibile scegliere tra il look and feel Metal e quello della piattaforma in uso.");
		  super.put("SLF","Look And Feel del sistema");
		  super.put("SLFTT","Adegua il look and feel del programma a quello della piattaforma in uso.");
		  super.put("MLF","Look And Feel Metal");
		  super.put("MLFAN","Look And Feel tipico di Java");
		  super.put("MLFTT","Imposta il look and feel del programma a quello standard dei programmi java.");
		  super.put("Proliss","Prolissità del programma");
		  super.put("ProlissTT","Verrà aperto un sottomenu in cui sarà possibile impostare il livello di prolissità del programma.");
		  super.put("Principiante","Principiante");
		  super.put("PrincipianteTT","Imposta il livello più prolisso del programma.");		  
		  super.put("Intermedio","Intermedio");
		  super.put("IntermedioTT","Imposta il livello di prolissità intermedia.");
		  super.put("Avanzato","Avanzato");
		  super.put("AvanzatoTT","Imposta il livello di prolissità avanzato.");
		  // This capitalised key is separate from "memo" near the top of the table; a lookup must
		  // use the exact case.
		  super.put("Memo","Memo");
		  super.put("PannMemo","Pannello memo e compiti per casa");
		  // This second put of "salvaAtt" replaces the value stored earlier in the constructor. It
		  // is the one callers receive.
		  super.put("salvaAtt","Salva attività");
		  super.put("salvaAttAN","Salva tutte le attività associate alla lezione corrente");
		  super.put("NuovoCompito","Nuovo Compito");
		  super.put("NuovoCompitoAN","Crea un nuovo compito per la lezione corrente");
		  super.put("NuovoAppunto","Nuovo Appunto");
		  super.put("NuovoAppuntoAN","Crea un nuovo appunto per la lezione corrente");
		  super.put("NuovaCom","Nuova comunicazione");
		  super.put("NuovaComAN","Crea una nuova comunicazione per la lezione corrente");
		  super.put("titoloAppunto","Titolo dell'appunto");
		  super.put("Appunto","Appunto");
		  super.put("titoloCom","Titolo della comunicazione");
		  // This repeats the earlier put of "Comunicazione" with an identical value, so the table
		  // is unchanged by it.
		  super.put("Comunicazione","Comunicazione");
		  super.put("Compiti","Compiti");
		  // This put replaces the short value stored earlier under "errSalvataggio". That short
		  // value now exists only under "errSalvataggioT" on the next line.
		  super.put("errSalvataggio","Si è verificato un errore nel salvataggio dei dati");
		  super.put("errSalvataggioT","Errore nel salvataggio");
		  super.put("attSalvCorr","Attività salvate correttamente");
		  super.put("salvEff","Salvataggio effettuato");
		  super.put("nuovaLezione","Nuova lezione");
		  super.put("inizioLezioneOre","Inizio Lezione (ore)");
		  super.put("inizioLezioneMinuti","Inizio Lezione (minuti)");
		  super.put("fineLezioneOre","Fine Lezione (ore)");
		  super.put("fineLezioneMinuti","Fine Lezione (minuti)");
		  super.put("Materia","Materia");
		  // The key contains no slash, while the value "Insegnante/i" does; lookups must use the
		  // key exactly as written.
		  super.put("Insegnantei","Insegnante/i");
		  super.put("NuovaOra","Nuova Ora");
		  super.put("Dalle","Dalle");
		  super.put("alle","alle");
		  super.put("pannelloUtilita","Pannello utilità");
		  super.put("parametriConfig","Parametri di configurazione del programma");
		  super.put("descAttTT","Inserire qui una breve descrizione dell'attività");
		  super.put("descBreve","Descrizione breve");
		  super.put("testoAppunto","Testo dell'appunto");
		  super.put("testoAtt","Inserire qui il testo dell'attività");
		  super.put("testoCompito","Testo del compito");
		  super.put("testoComunic","Testo della comunicazione");
		  super.put("Salva","Salva");
		  super.put("Nuova","Nuova");
		  super.put("Chiudi","Chiudi");
		  super.put("Precedente","Precedente");
		  super.put("Successiva","Successiva");
		  super.put("Elimina","Elimina");
		  super.put("Avanti","Avanti");
		  super.put("Indietro","Indietro");
		  super.put("salvaMatC","Salva la materia corrente");
		  super.put("eliminaMatC","Elimina la materia corrente");
		  super.put("chiudeFinC","Chiude la finestra corrente");
		  super.put("insNuovaMat","Inserimento nuova materia");
		  super.put("visMatPrec","Visualizza la materia precedente");
		  super.put("visMatSucc","Visualizza la materia successiva");
		  super.put("insCampiSott","Inserire o modificare i dati relativi alla materia nei campi sottostanti");
		  super.put("insNomeMat","Inserire il nome della materia");
		  super.put("nomeIns","Nome Insegnante");
		  super.put("nomeInsAN","Inserire solo il nome dell'insegnante");
		  super.put("cognomeIns","Cognome insegnante");
		  super.put("cognomeInsAN","Inserire il cognome dell'insegnante");
		  super.put("nomeIns2AN","Inserire il nome di un eventuale altro insegnante");
		  super.put("cognomeIns2AN","Inserire il cognome di un eventuale altro insegnante");
		  super.put("annotazioniMatAN","Annotazioni per la materia (Ricevim., testi, etc.)");
		  super.put("gestMat","Gestione Materie");
		  super.put("Corrente","Corrente");
		  super.put("matSalvCorr","Materia salvata correttamente");
		  super.put("confElimMat","Conferma eliminazione materia");
		  // The concatenated literals are constants, so the compiler joins them into one string
		  // stored under a single key. The embedded \n characters start new lines wherever the
		  // text is shown by a component that honours newlines. Each line after the first begins
		  // right after its \n, and each earlier piece ends with a space or comma before the
		  // break.
		  super.put("confElimMatLungo","L'eliminazione di una materia è un'operazione piuttosto impegnativa, "+
				  						  "\nnel senso che comporta l'eliminazione di tutte le lezioni "+
				  						  "\nassociate alla materia dal calendario scolastico," +
				  						  "\ndi tutte le lezioni svoltesi sulla materia, "+
				  						  "\ncon conseguente eliminazione di tutte le attività ad esse associate. "+
				  						  "\nScegliere sì solo se si è veramente sicuri di quello che si sta facendo!");
		  super.put("matElim","Materia eliminata");
		  super.put("matElimLung","La materia è stata eliminata");
		  super.put("giornoSeg","Giorno seguente");
		  super.put("giornoPrec","Giorno precedente");
		  super.put("impCalScSett","Impostazione calendario scolastico settimanale");
		  super.put("orLezGiorno","Orario delle lezioni per il giorno di");
		  super.put("visPanGSAN","Visualizza il pannello del giorno seguente");
		  super.put("visPanGPAN","Visualizza il pannello del giorno precedente");
		  super.put("saltaLezSucc","Salta alla lezione successiva");
		  super.put("saltaLezPrec","Salta alla lezione precedente");
		  super.put("esporta","Esporta");
		  super.put("importa","Importa");
		  // "esportaAC" and "esportaTT" hold identical values under separate keys, as do
		  // "importaAC" and "importaTT" below. Each must be edited separately to keep them
		  // matching.
		  super.put("esportaAC","Esporta i dati su di un supporto di memorizzazione esterna");
		  super.put("esportaTT","Esporta i dati su di un supporto di memorizzazione esterna"); 
		  super.put("importaAC","Importa i dati da un supporto di memorizzazione esterna");
		  super.put("importaTT","Importa i dati da un supporto di memorizzazione esterna");
		  super.put("esportaCompletoT","Esportazione completata");
		  super.put("esportaCompletoTesto","Salvataggio effettuato sul dispositivo esterno");
		  super.put("attendereComplet","Attendere il completamento dell'operazione");
		  super.put("confermaEsporta","Conferma esporta");
		  // Like the earlier multi-line entry, this is one compile-time string. It also ends with
		  // a trailing \n, so an extra empty line follows the question when the text is displayed
		  // line by line.
		  super.put("confermaEsportaTesto","Il programma effetterà l'esportazione dei dati. " +
										   "\nAssicurarsi di aver inserito il supporto esterno.\nSe lo si inserisce adesso, attendere il riconoscimento prima di confermare. " +
										   "\nIl processo di esportazione su di un supporto esterno pu? richiedere un po' di tempo.\nAttendere il messaggio di completamento.\nEffettuare il salvataggio sulla pendrive?\n");
		  super.put("confermaImporta","Conferma importa");
		  super.put("confermaImportaTesto","L'archivio presente sul pc à meno recente di quello presente sulla pendrive.\nEffettuare l'aggiornamento?");
		  super.put("sincronizza","Sincronizzazione dati");
		  super.put("sincronizzaAN","Gestione della sincronizzazione tra HD e pen drive");
		  super.put("sincronizzaTT","Gestione della sincronizzazione tra HD e pen drive");
		  // "autoTT" and "autoAN" hold the same sentence, and so do "manualeAN" and "manualeTT".
		  // "auto" and "manuale" are the short labels.
		  super.put("auto","Automatico");
		  super.put("autoTT","Automatica all'avvio e chiusura del programma");
		  super.put("autoAN","Automatica all'avvio e chiusura del programma");
		  super.put("manuale","Manuale");
		  super.put("manualeAN","Manuale dal menu File");
		  super.put("manualeTT","Manuale dal menu File");
		  super.put("eccProg","Si è verificata un eccezione nel programma");
		  super.put("Classe","Classe");
		  super.put("numClass","Numero all'interno della classe");
		  super.put("versProg","Versione del programma");
		  super.put("testoEcc","Testo dell'eccezione");
		  super.put("Data","Data");
		  // This is the last put. A new text can be added anywhere in the constructor with a fresh
		  // key. Reusing an existing key silently replaces that key's value, depending on which
		  // put comes later.
		  super.put("datiSist","Dati relativi al sistema in uso");
	  }
	  
	  
}
