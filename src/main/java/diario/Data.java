/*
 * Wraps one GregorianCalendar per instance as a date value. The constructors fix its instant: now,
 * today at midnight, or a year-month-day text. aggiungi moves that instant in place, so every
 * later getter, comparison and string sees the moved value. The format methods take month and
 * weekday names from Principale.TP, and the two static helpers compare against those same strings,
 * so getGiornoSettimana output can go straight into getGiorniSucc and diffGiorni.
 */
package diario;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Data
{
    /**
     * Captures the current instant, time of day included, as the starting value.
     */
    public Data()
    {
        adesso=new Date(); //data corrente
        calendario.setTime(adesso);
    }
    
    /**
     * With solo_giorno false this behaves like the no-argument constructor; with true it keeps
     * today's date but drops the time of day.
     */
    public Data(boolean solo_giorno)
    {
        adesso=new Date(); //data corrente
        calendario.setTime(adesso);
        if(solo_giorno)
        {
            // Day, month and year are read before clear(), which wipes every field including
            // these.
            int giorno=calendario.get(Calendar.DAY_OF_MONTH);
            int mese=calendario.get(Calendar.MONTH);
            int anno=calendario.get(Calendar.YEAR);
            calendario.clear();
            // Setting only the date after clear() leaves hours, minutes, seconds and milliseconds
            // at zero, so 17:42 becomes 00:00 of the same day. Two such values for the same day
            // then give false from both precede and segue.
            calendario.set(anno, mese, giorno);
        }
    }
    
    /**
     * Reads fixed positions: characters 0-3 are the year, 5-6 the month and 8-9 the day, so the
     * separators can be any character. Text shorter than ten characters makes substring throw, and
     * non-digits make parseInt throw.
     */
    public Data(String dataDaQuery)
    {
        int giorno=Integer.parseInt(dataDaQuery.substring(8,10));
        int mese=Integer.parseInt(dataDaQuery.substring(5,7));
        int anno=Integer.parseInt(dataDaQuery.substring(0,4));
        // Calendar months count from zero, so a text month of 03 becomes 2, which is
        // Calendar.MARCH.
        mese--;
        // clear() removes the time of day the field initializer took from the clock, so the result
        // is midnight of the parsed day.
        calendario.clear();
        calendario.set(anno, mese, giorno);
    }
    
    /**
     * Instance field initializers run before any constructor body, so this calendar already
     * exists, set to the current time, when the constructors above use it.
     */
    private Calendar calendario=new GregorianCalendar();
    /**
     * Only the first two constructors assign it; an instance built from text leaves it null.
     */
    private Date adesso;//  data indispensabile per restituire la data corrente
    
    /**
     * Gives minutes since midnight: 14:30 gives 30 + 60 * 14 = 870.
     */
    private int getOrario()
    {
        return this.getMinuti()+60*this.getOra();
    }
    
    /**
     * tipo 1 shifts by quantita days, tipo 2 by quantita hours, and any other tipo changes
     * nothing. A negative quantita moves backwards. Calendar.add carries into larger fields, so
     * 23:00 plus 2 hours gives 01:00 of the next day.
     */
    public void aggiungi(int tipo, int quantita) {
        switch(tipo)
        {
            case 1: // giorni
                calendario.add(Calendar.DAY_OF_MONTH, quantita);
                break;
            case 2: // ore
                // Calendar.HOUR is the 12-hour field, but add on it still counts plain hours and
                // carries across noon and midnight.
                calendario.add(Calendar.HOUR, quantita);
                break;
        }
    }
    
    /**
     * Builds a new Date from the calendar's current instant, so it reflects any earlier aggiungi
     * call.
     */
    public Date getDate()
    {
        return calendario.getTime();
    }
    
    /**
     * Uses the full millisecond value; for instances built with solo_giorno true or from text,
     * that value is local midnight.
     */
    public java.sql.Date getDataPerQuery()
    {
        return new java.sql.Date(calendario.getTimeInMillis());
    }
    
    /**
     * Strict comparison: equal instants give false here and in segue; d must not be null.
     */
    public boolean precede(Data d)
    {
        return this.getDate().before(d.getDate());
    }
    
    public boolean segue(Data d)
    {
        return this.getDate().after(d.getDate());
    }
    
    /**
     * 24-hour value from 0 to 23.
     */
    public int getOra()
    {
        return calendario.get(Calendar.HOUR_OF_DAY);
    }
    
    public int getMinuti()
    {
        return calendario.get(Calendar.MINUTE);
    }
    
    /**
     * Looks up the month name in Principale.TP with one fixed key per month.
     */
    public String getMese()
    {
        String mese="";
        // The Calendar month constants use the same zero-based numbering as this field, so no
        // adjustment is needed here, unlike in the text constructor.
        switch(calendario.get(Calendar.MONTH)) {
            case Calendar.JANUARY :
                mese=Principale.TP.getTesto("Gennaio");
                break;
            case Calendar.FEBRUARY :
                mese=Principale.TP.getTesto("Febbraio");
                break;
            case Calendar.MARCH :
                mese=Principale.TP.getTesto("Marzo");
                break;
            case Calendar.APRIL :
                mese=Principale.TP.getTesto("Aprile");
                break;
            case Calendar.MAY :
                mese=Principale.TP.getTesto("Maggio");
                break;
            case Calendar.JUNE :
                mese=Principale.TP.getTesto("Giugno");
                break;
            case Calendar.JULY :
                mese=Principale.TP.getTesto("Luglio");
                break;
            case Calendar.AUGUST :
                mese=Principale.TP.getTesto("Agosto");
                break;
            case Calendar.SEPTEMBER :
                mese=Principale.TP.getTesto("Settembre");
                break;
            case Calendar.OCTOBER :
                mese=Principale.TP.getTesto("Ottobre");
                break;
            case Calendar.NOVEMBER :
                mese=Principale.TP.getTesto("Novembre");
                break;
            case Calendar.DECEMBER :
                mese=Principale.TP.getTesto("Dicembre");
                break;
        }
        return mese;
    }
    
    /**
     * Returns the localized weekday name, fetched with the same keys that getGiorniSucc and
     * diffGiorni compare against.
     */
    public String getGiornoSettimana()
    {
        String giorno="";
        switch(calendario.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.SUNDAY :
                giorno=Principale.TP.getTesto("Domenica");
                break;
            case Calendar.MONDAY :
                giorno=Principale.TP.getTesto("Lunedi");
                break;
            case  Calendar.TUESDAY:
                giorno=Principale.TP.getTesto("Martedi");
                break;
            case  Calendar.WEDNESDAY:
                giorno=Principale.TP.getTesto("Mercoledi");
                break;
            case  Calendar.THURSDAY:
                giorno=Principale.TP.getTesto("Giovedi");
                break;
            case  Calendar.FRIDAY:
                giorno=Principale.TP.getTesto("Venerdi");
                break;
            case  Calendar.SATURDAY:
                giorno=Principale.TP.getTesto("Sabato");
                break;
        }
        return giorno;
    }
    
    /**
     * Appends weekday, day of month, month name, year, then " ore " with hour and minute. Numbers
     * have no zero padding, so hour 9, minute 5 prints as 9:5.
     */
    public String toLongString()
    {
        StringBuffer data = new StringBuffer();
        data.append(this.getGiornoSettimana());
        data.append(" ");
        data.append(calendario.get(Calendar.DAY_OF_MONTH));
        data.append(" ");
        data.append(this.getMese());
        data.append(" ");
        data.append(calendario.get(Calendar.YEAR));
        data.append(" ore ");
        data.append(calendario.get(Calendar.HOUR_OF_DAY));
        data.append(":");
        data.append(calendario.get(Calendar.MINUTE));
        return data.toString();
    }
    
    /**
     * Same text as toLongString without the time part.
     */
    public String toString() {
        StringBuffer data = new StringBuffer();
        data.append(this.getGiornoSettimana());
        data.append(" ");
        data.append(calendario.get(Calendar.DAY_OF_MONTH));
        data.append(" ");
        data.append(this.getMese());
        data.append(" ");
        data.append(calendario.get(Calendar.YEAR));
        return data.toString();
    }
    
    /**
     * Given a weekday name as Principale.TP returns it, lists the seven names that follow, ending
     * with the same day: for Venerdi the array runs Sabato, Domenica, Lunedi, Martedi, Mercoledi,
     * Giovedi, Venerdi. A day's index here plus one equals diffGiorni(thatDay,
     * giornoLezioneCorrente).
     */
    public static String[] getGiorniSucc(String giornoLezioneCorrente)
    {
        // If the input matches none of the seven names, all entries stay null; matching is exact
        // and case-sensitive.
        String[] temp=new String[7];
        //LUNEDi
        if(giornoLezioneCorrente.equals(Principale.TP.getTesto("Lunedi")))
        {
            temp[0]=Principale.TP.getTesto("Martedi");
            temp[1]=Principale.TP.getTesto("Mercoledi");
            temp[2]=Principale.TP.getTesto("Giovedi");
            temp[3]=Principale.TP.getTesto("Venerdi");
            temp[4]=Principale.TP.getTesto("Sabato");
            temp[5]=Principale.TP.getTesto("Domenica");
            temp[6]=Principale.TP.getTesto("Lunedi");
        }
        //Martedi
        if(giornoLezioneCorrente.equals(Principale.TP.getTesto("Martedi")))
        {
            temp[0]=Principale.TP.getTesto("Mercoledi");
            temp[1]=Principale.TP.getTesto("Giovedi");
            temp[2]=Principale.TP.getTesto("Venerdi");
            temp[3]=Principale.TP.getTesto("Sabato");
            temp[4]=Principale.TP.getTesto("Domenica");
            temp[5]=Principale.TP.getTesto("Lunedi");
            temp[6]=Principale.TP.getTesto("Martedi");
        }
        //Mercoledi
        if(giornoLezioneCorrente.equals(Principale.TP.getTesto("Mercoledi")))
        {
            temp[0]=Principale.TP.getTesto("Giovedi");
            temp[1]=Principale.TP.getTesto("Venerdi");
            temp[2]=Principale.TP.getTesto("Sabato");
            temp[3]=Principale.TP.getTesto("Domenica");
            temp[4]=Principale.TP.getTesto("Lunedi");
            temp[5]=Principale.TP.getTesto("Martedi");
            temp[6]=Principale.TP.getTesto("Mercoledi");
        }
        //Giovedi
        if(giornoLezioneCorrente.equals(Principale.TP.getTesto("Giovedi")))
        {
            temp[0]=Principale.TP.getTesto("Venerdi");
            temp[1]=Principale.TP.getTesto("Sabato");
            temp[2]=Principale.TP.getTesto("Domenica");
            temp[3]=Principale.TP.getTesto("Lunedi");
            temp[4]=Principale.TP.getTesto("Martedi");
            temp[5]=Principale.TP.getTesto("Mercoledi");
            temp[6]=Principale.TP.getTesto("Giovedi");
        }
        //Venerdi
        if(giornoLezioneCorrente.equals(Principale.TP.getTesto("Venerdi")))
        {
            temp[0]=Principale.TP.getTesto("Sabato");
            temp[1]=Principale.TP.getTesto("Domenica");
            temp[2]=Principale.TP.getTesto("Lunedi");
            temp[3]=Principale.TP.getTesto("Martedi");
            temp[4]=Principale.TP.getTesto("Mercoledi");
            temp[5]=Principale.TP.getTesto("Giovedi");
            temp[6]=Principale.TP.getTesto("Venerdi");
        }
        //Sabato
        if(giornoLezioneCorrente.equals(Principale.TP.getTesto("Sabato")))
        {
            temp[0]=Principale.TP.getTesto("Domenica");
            temp[1]=Principale.TP.getTesto("Lunedi");
            temp[2]=Principale.TP.getTesto("Martedi");
            temp[3]=Principale.TP.getTesto("Mercoledi");
            temp[4]=Principale.TP.getTesto("Giovedi");
            temp[5]=Principale.TP.getTesto("Venerdi");
            temp[6]=Principale.TP.getTesto("Sabato");
        }
        //Domenica
        if(giornoLezioneCorrente.equals(Principale.TP.getTesto("Domenica")))
        {
            temp[0]=Principale.TP.getTesto("Lunedi");
            temp[1]=Principale.TP.getTesto("Martedi");
            temp[2]=Principale.TP.getTesto("Mercoledi");
            temp[3]=Principale.TP.getTesto("Giovedi");
            temp[4]=Principale.TP.getTesto("Venerdi");
            temp[5]=Principale.TP.getTesto("Sabato");
            temp[6]=Principale.TP.getTesto("Domenica");
        }
        return temp;
    }   
    
    /**
     * Counts days forward from giornoIn to the next giornoFin, from 1 to 7 for recognized names.
     * Venerdi to Lunedi gives 3, Lunedi to Venerdi gives 4, and the same day gives 7, a full week
     * rather than 0.
     */
    public static int diffGiorni(String giornoFin, String giornoIn)
    {
        // Stays 0 only when either name matches none of the seven, so 0 marks unrecognized input.
        int diff=0;
        //Se il giorno iniziale è lunedì
        if(giornoIn.equals(Principale.TP.getTesto("Lunedi")))
        {
            //Stesso giorno: una settimana intera
            if(giornoFin.equals(Principale.TP.getTesto("Lunedi"))) return 7;
            if(giornoFin.equals(Principale.TP.getTesto("Martedi"))) return 1;
            if(giornoFin.equals(Principale.TP.getTesto("Mercoledi"))) return 2;
            if(giornoFin.equals(Principale.TP.getTesto("Giovedi"))) return 3;
            if(giornoFin.equals(Principale.TP.getTesto("Venerdi"))) return 4;
            if(giornoFin.equals(Principale.TP.getTesto("Sabato"))) return 5;
            //Se il giorno fin è la Domenica
            if(giornoFin.equals(Principale.TP.getTesto("Domenica"))) return 6;
        }
        //----- Martedi -----
        if(giornoIn.equals(Principale.TP.getTesto("Martedi")))
        {
            if(giornoFin.equals(Principale.TP.getTesto("Lunedi"))) return 6;
            if(giornoFin.equals(Principale.TP.getTesto("Martedi"))) return 7;
            if(giornoFin.equals(Principale.TP.getTesto("Mercoledi"))) return 1;
            if(giornoFin.equals(Principale.TP.getTesto("Giovedi"))) return 2;
            if(giornoFin.equals(Principale.TP.getTesto("Venerdi"))) return 3;
            if(giornoFin.equals(Principale.TP.getTesto("Sabato"))) return 4;
            //Se il giorno fin è la Domenica
            if(giornoFin.equals(Principale.TP.getTesto("Domenica"))) return 5;
        }
        //----- MERCOLEDi -----
        if(giornoIn.equals(Principale.TP.getTesto("Mercoledi")))
        {
            if(giornoFin.equals(Principale.TP.getTesto("Lunedi"))) return 5;
            if(giornoFin.equals(Principale.TP.getTesto("Martedi"))) return 6;
            if(giornoFin.equals(Principale.TP.getTesto("Mercoledi"))) return 7;
            if(giornoFin.equals(Principale.TP.getTesto("Giovedi"))) return 1;
            if(giornoFin.equals(Principale.TP.getTesto("Venerdi"))) return 2;
            if(giornoFin.equals(Principale.TP.getTesto("Sabato"))) return 3;
            //Se il giorno fin è la Domenica
            if(giornoFin.equals(Principale.TP.getTesto("Domenica"))) return 4;
        }
        //----- Giovedi -----
        if(giornoIn.equals(Principale.TP.getTesto("Giovedi")))
        {
            if(giornoFin.equals(Principale.TP.getTesto("Lunedi"))) return 4;
            if(giornoFin.equals(Principale.TP.getTesto("Martedi"))) return 5;
            if(giornoFin.equals(Principale.TP.getTesto("Mercoledi"))) return 6;
            if(giornoFin.equals(Principale.TP.getTesto("Giovedi"))) return 7;
            if(giornoFin.equals(Principale.TP.getTesto("Venerdi"))) return 1;
            if(giornoFin.equals(Principale.TP.getTesto("Sabato"))) return 2;
            //Se il giorno fin è la Domenica
            if(giornoFin.equals(Principale.TP.getTesto("Domenica"))) return 3;
        }
        //----- Venerdi -----
        if(giornoIn.equals(Principale.TP.getTesto("Venerdi")))
        {
            if(giornoFin.equals(Principale.TP.getTesto("Lunedi"))) return 3;
            if(giornoFin.equals(Principale.TP.getTesto("Martedi"))) return 4;
            if(giornoFin.equals(Principale.TP.getTesto("Mercoledi"))) return 5;
            if(giornoFin.equals(Principale.TP.getTesto("Giovedi"))) return 6;
            if(giornoFin.equals(Principale.TP.getTesto("Venerdi"))) return 7;
            if(giornoFin.equals(Principale.TP.getTesto("Sabato"))) return 1;
            //Se il giorno fin è la Domenica
            if(giornoFin.equals(Principale.TP.getTesto("Domenica"))) return 2;
        }
        //----- Sabato -----
        if(giornoIn.equals(Principale.TP.getTesto("Sabato")))
        {
            if(giornoFin.equals(Principale.TP.getTesto("Lunedi"))) return 2;
            if(giornoFin.equals(Principale.TP.getTesto("Martedi"))) return 3;
            if(giornoFin.equals(Principale.TP.getTesto("Mercoledi"))) return 4;
            if(giornoFin.equals(Principale.TP.getTesto("Giovedi"))) return 5;
            if(giornoFin.equals(Principale.TP.getTesto("Venerdi"))) return 6;
            if(giornoFin.equals(Principale.TP.getTesto("Sabato"))) return 7;
            //Se il giorno fin è la Domenica
            if(giornoFin.equals(Principale.TP.getTesto("Domenica"))) return 1;
        }
        //----- Domenica -----
        if(giornoIn.equals(Principale.TP.getTesto("Domenica")))
        {
            if(giornoFin.equals(Principale.TP.getTesto("Lunedi"))) return 1;
            if(giornoFin.equals(Principale.TP.getTesto("Martedi"))) return 2;
            if(giornoFin.equals(Principale.TP.getTesto("Mercoledi"))) return 3;
            if(giornoFin.equals(Principale.TP.getTesto("Giovedi"))) return 4;
            if(giornoFin.equals(Principale.TP.getTesto("Venerdi"))) return 5;
            if(giornoFin.equals(Principale.TP.getTesto("Sabato"))) return 6;

            //Se il giorno fin è la Domenica
            if(giornoFin.equals(Principale.TP.getTesto("Domenica"))) return 7;
        }
        return diff;
    }
}
