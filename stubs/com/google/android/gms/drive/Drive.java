// A small working replacement of Play services Drive for this app. The storage server can't be had
// here, so this stand-in keeps each account's files in a local folder (files/drive/<account> in the
// app's own storage): the backup is uploaded to it, looked up by name and downloaded from it. The
// sign-in asks for SCOPE_FILE as with the real Drive.
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class Drive {
    /** Access to the files this app made. */
    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");

    private final File folder;

    private Drive(File folder) {
        this.folder = folder;
    }

    /** The folder of this account, or of "default" when the account has no e-mail or id. */
    public static Drive forAccount(Context context, GoogleSignInAccount account) {
        String name = "default";
        if (account != null) {
            if (account.getEmail() != null) name = account.getEmail();
            else if (account.getId() != null) name = account.getId();
        }
        File folder = new File(new File(context.getFilesDir(), "drive"), name.replaceAll("[^A-Za-z0-9@._-]", "_"));
        return new Drive(folder);
    }

    public File getFolder() { return folder; }

    /** Ids (file names) of the stored files with that name, or of all files for null; newest first. */
    public List<String> queryFiles(String name) {
        List<String> out = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) return out;
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File f : files) {
            if (f.isFile() && (name == null || f.getName().equals(name))) out.add(f.getName());
        }
        return out;
    }

    /** Stores a copy of the local file under name, replacing one of that name; returns its id. */
    public String uploadFile(File source, String name) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("Cannot create " + folder);
        File target = fileFor(name);
        File partial = new File(folder, name + ".part");
        copy(source, partial);
        if (target.exists() && !target.delete()) throw new IOException("Cannot replace " + target);
        if (!partial.renameTo(target)) throw new IOException("Cannot store " + target);
        return target.getName();
    }

    /** Copies the stored file with that id into target. */
    public void downloadFile(String fileId, File target) throws IOException {
        File source = fileFor(fileId);
        if (!source.isFile()) throw new IOException("No file " + fileId);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
        copy(source, target);
    }

    public boolean deleteFile(String fileId) {
        return fileFor(fileId).delete();
    }

    private File fileFor(String id) {
        File f = new File(folder, id);
        if (!folder.equals(f.getParentFile())) throw new IllegalArgumentException("Bad file id " + id);
        return f;
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
    }
}
