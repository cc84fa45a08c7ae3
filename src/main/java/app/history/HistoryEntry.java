package app.history;

//Model of a row in the tbl_history table
public class HistoryEntry {

    //row id
    public int id;

    //show history's date
    public String date;

    //show history's time
    public String time;

    /**
     * Scanned text for this row; date and time are kept as the strings stored.
     */
    public String text;

    public HistoryEntry(int id, String date, String time, String text){
        this.id = id;
        this.date = date;
        this.time = time;
        this.text = text;
    }

    //Getter
    public int getId(){
        return id;
    }

    public String getFullDate(){
        return date;
    }

    //date is "dd-MMM-yyyy": the day and month without the year
    public String getDayMonth(){
        return date.substring(0, date.lastIndexOf('-'));
    }

    public String getTime(){
        return time;
    }

    public String getResult(){
        return text;
    }
}
