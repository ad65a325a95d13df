package app.statistics;

/** What a HistoryAdapter reports row taps to; EntryClickListener casts it back to HistoryFragment. */
public interface HistoryListener {
}
