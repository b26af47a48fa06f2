package backup;

/** Where local backups are named from: the prefix of every backup file's name. */
public final class BackupStore {
    public static final String prefix = "Plenarybackup";

    private BackupStore() {
    }
}
