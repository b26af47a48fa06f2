// Stand-in for the cloud storages (Google Drive, Dropbox): the folder on this machine that the
// local Drive transport and Dropbox requestor keep uploaded backups in.
package localcloud;

import java.io.File;

public final class LocalCloud {
    private static File root = new File(System.getProperty("plenary.cloud.dir",
            new File(System.getProperty("java.io.tmpdir"), "plenary-cloud").getPath()));

    private LocalCloud() {
    }

    public static synchronized File getRoot() {
        return root;
    }

    public static synchronized void setRoot(File dir) {
        root = dir;
    }

    /** The folder of one storage ("drive", "dropbox"), created on demand. */
    static File dir(String storage) {
        File dir = new File(getRoot(), storage);
        dir.mkdirs();
        return dir;
    }
}
