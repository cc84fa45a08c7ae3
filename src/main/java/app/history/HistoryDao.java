package app.history;

/*
Data Access Object for the tbl_history table.
 */
public interface HistoryDao {
    void insert(HistoryEntry history);

    void delete(HistoryEntry history);
}
