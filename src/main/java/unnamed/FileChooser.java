/*
 * Picks a folder or file by walking storage in a dialog. The Builder fills one Config that the
 * chooser keeps. show resolves the start folder and draws it through open. Each open closes the
 * previous dialog and builds a new one listing "..", sub-folders and, in file mode, matching
 * files. Taps walk the tree; a pick goes through choose, which closes the dialog and hands the
 * absolute path to the listener. root, current and dialog are the state these calls share.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A storage browser in a dialog: the user walks the folders of the device's storage and picks a
 * folder (type "dir") or a file (type "file"); the chosen path goes to the listener. Built with
 * {@link Builder}; backup and restore (BackupRestoreController) and the word import pick their
 * files with it.
 */
public class FileChooser {
    /**
     * The values setType takes; any other value gets neither a Select button nor listed files.
     */
    public static final String TYPE_DIR = "dir";
    public static final String TYPE_FILE = "file";
    /**
     * The entry that entries puts first to go up one folder; onEntryClicked matches it before
     * treating an entry as a name.
     */
    static final String PARENT_ENTRY = "..";

    /** Takes the chosen path. Implement either method: each one defaults to the other. */
    public interface ChooserListener {
        default void onPathSelected(String path) {
            onSelect(path);
        }

        default void onSelect(String path) {
            onPathSelected(path);
        }
    }

    /** The chooser's colours: header background, header text, accent, title, item text, secondary text. */
    public static class Theme {
        private final Context context;
        private int[] colors;

        public Theme(Context context) {
            this.context = context;
        }

        public void setColors(int[] colors) {
            this.colors = colors;
        }

        public void setColorScheme(int[] colors) {
            setColors(colors);
        }

        public int[] getColors() {
            return colors;
        }

        /** The colour at index, or fallback when the scheme is shorter or unset. */
        int color(int index, int fallback) {
            return colors != null && colors.length > index ? colors[index] : fallback;
        }
    }

    public static class Builder {
        /**
         * build hands this same Config to the chooser, so setters called after build still change
         * the built chooser.
         */
        private final Config config = new Config();

        public Builder withActivity(Activity activity) {
            config.activity = activity;
            return this;
        }

        public Builder withFragmentManager(FragmentManager fragmentManager) {
            config.fragmentManager = fragmentManager;
            return this;
        }

        /** Shows the free and total space of the storage under the path. */
        public Builder withMemoryBar(boolean memoryBar) {
            config.memoryBar = memoryBar;
            return this;
        }

        public Builder disableMultiSelect() {
            config.multiSelect = false;
            return this;
        }

        public Builder withLabels(ChooserLabels labels) {
            config.labels = labels;
            return this;
        }

        public Builder allowCustomPath(boolean allow) {
            config.customPath = allow;
            return this;
        }

        public Builder allowAddFolder(boolean allow) {
            config.addFolder = allow;
            return this;
        }

        public Builder showHidden(boolean show) {
            config.showHidden = show;
            return this;
        }

        public Builder setTheme(Theme theme) {
            config.theme = theme;
            return this;
        }

        public Builder withTheme(Theme theme) {
            return setTheme(theme);
        }

        /** "dir" picks a folder, "file" a file. */
        public Builder setType(String type) {
            config.type = type;
            return this;
        }

        public Builder withType(String type) {
            return setType(type);
        }

        /** Only files with these extensions are offered (any file when not set). */
        public Builder withExtensions(List<String> extensions) {
            config.extensions = extensions;
            return this;
        }

        /** The folder the chooser opens in (the device's storage when not set). */
        public Builder withPredefinedPath(String path) {
            config.startPath = path;
            return this;
        }

        public FileChooser build() {
            if (config.activity == null) {
                throw new IllegalStateException("FileChooser needs an activity");
            }
            return new FileChooser(config);
        }
    }

    /**
     * Options as the Builder left them; unset fields keep these defaults, so a chooser picks
     * folders unless setType says otherwise.
     */
    static final class Config {
        Activity activity;
        FragmentManager fragmentManager;
        boolean memoryBar;
        boolean multiSelect = true;
        ChooserLabels labels = new ChooserLabels();
        boolean customPath;
        boolean addFolder;
        boolean showHidden;
        Theme theme;
        String type = TYPE_DIR;
        List<String> extensions;
        String startPath;
    }

    private final Config config;
    private ChooserListener listener;
    /**
     * The folder show opened in; entries offers ".." at this folder only when custom paths are
     * allowed.
     */
    private File root;
    /**
     * The folder on screen, read by the Select button when it is clicked and by the create-folder
     * dialog.
     */
    private File current;
    private AlertDialog dialog;

    FileChooser(Config config) {
        this.config = config;
    }

    public void setOnPathSelectedListener(ChooserListener listener) {
        this.listener = listener;
    }

    public void setOnSelectListener(ChooserListener listener) {
        setOnPathSelectedListener(listener);
    }

    /** The dialog on screen, or null before show and after a choice. */
    public AlertDialog getDialog() {
        return dialog;
    }

    public File getCurrentDirectory() {
        return current;
    }

    public void show() {
        // Without a start path the chooser opens in external storage; a missing start folder is
        // created first.
        root = config.startPath != null ? new File(config.startPath) : Environment.getExternalStorageDirectory();
        if (!root.isDirectory()) {
            root.mkdirs();
        }
        open(root);
    }

    /** Shows the folder dir: its sub-folders, then (in file mode) its files. */
    public void open(File dir) {
        // Each folder gets a new dialog, so the previous one is closed first.
        if (dialog != null) {
            dialog.dismiss();
        }
        current = dir;
        // The list is final so the click listener can map a tapped row back to its entry.
        final List<String> entries = entries(dir);
        Activity activity = config.activity;
        // 16dp in pixels for this screen, e.g. 32 at density 2; the header and memory line use
        // half of it vertically.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(activity);
        header.setPadding(pad, pad / 2, pad, pad / 2);
        header.setText(dir.getAbsolutePath());
        if (config.theme != null) {
            // Theme index 0 is the header background and 3 the title. With no colour at index 0,
            // the fallback 0 is fully transparent, and the title keeps its current colour.
            header.setBackgroundColor(config.theme.color(0, 0));
            header.setTextColor(config.theme.color(3, header.getCurrentTextColor()));
        }
        content.addView(header);
        if (config.memoryBar) {
            TextView memory = new TextView(activity);
            memory.setPadding(pad, 0, pad, pad / 2);
            memory.setText(memoryText(dir));
            if (config.theme != null) {
                memory.setTextColor(config.theme.color(5, memory.getCurrentTextColor()));
            }
            content.addView(memory);
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, entries));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClicked(entries.get(position));
            }
        });
        // Height 0 with weight 1 lets the list take the space left under the header and memory
        // line, so they stay fixed while it scrolls.
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton(config.labels.getCancelLabel(), null);
        if (TYPE_DIR.equals(config.type)) {
            // Only folder mode has a Select button; it picks whatever folder is shown when
            // pressed. In file mode a pick is a tap on a file.
            builder.setPositiveButton(config.labels.getSelectLabel(), (d, which) -> choose(current));
        }
        if (config.addFolder) {
            // Dialog buttons close this dialog; askFolderName shows its own and reopens current on
            // cancel.
            builder.setNeutralButton(config.labels.getCreateLabel(), (d, which) -> askFolderName());
        }
        dialog = builder.create();
        dialog.show();
    }

    /** Opens a folder entry, goes up for "..", picks a file entry. */
    public void onEntryClicked(String entry) {
        if (PARENT_ENTRY.equals(entry)) {
            // ".." is offered only where a parent exists, so getParentFile is not null here.
            open(current.getParentFile());
            return;
        }
        // Folder entries carry a trailing slash, which comes off before the name is joined to the
        // current folder, e.g. "words/" becomes current/words.
        File file = new File(current, entry.endsWith("/") ? entry.substring(0, entry.length() - 1) : entry);
        if (file.isDirectory()) {
            open(file);
        } else {
            choose(file);
        }
    }

    /** Makes the folder name in the shown folder and opens it. */
    public boolean createFolder(String name) {
        File folder = new File(current, name.trim());
        // A blank name fails, a folder that already exists is simply opened, and a failed mkdirs
        // returns false.
        if (name.trim().isEmpty() || (!folder.isDirectory() && !folder.mkdirs())) {
            return false;
        }
        open(folder);
        return true;
    }

    private void askFolderName() {
        final EditText input = new EditText(config.activity);
        new AlertDialog.Builder(config.activity)
                .setTitle(config.labels.getCreateLabel())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> createFolder(input.getText().toString()))
                .setNegativeButton(config.labels.getCancelLabel(), (d, which) -> open(current))
                .show();
    }

    private void choose(File file) {
        // Nulling the field makes getDialog report that no chooser is on screen after a pick.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (listener != null) {
            listener.onPathSelected(file.getAbsolutePath());
        }
    }

    List<String> entries(File dir) {
        List<String> dirs = new ArrayList<>();
        List<String> files = new ArrayList<>();
        // listFiles gives null when dir is not a readable folder; the list then holds at most the
        // ".." entry.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Names starting with a dot count as hidden and are skipped unless showHidden is
                // set.
                if (!config.showHidden && child.getName().startsWith(".")) {
                    continue;
                }
                // Folders are listed in both modes so the user can walk into them; files appear
                // only in file mode and only when accepts passes them.
                if (child.isDirectory()) {
                    dirs.add(child.getName() + "/");
                } else if (TYPE_FILE.equals(config.type) && accepts(child.getName())) {
                    files.add(child.getName());
                }
            }
        }
        // Each part is sorted ignoring case, so "b/" follows "A/"; folders then come before files.
        Collections.sort(dirs, String.CASE_INSENSITIVE_ORDER);
        Collections.sort(files, String.CASE_INSENSITIVE_ORDER);
        List<String> out = new ArrayList<>();
        // Up to the parent, but not above the folder the chooser opened in unless custom paths
        // are allowed.
        File parent = dir.getParentFile();
        // File.equals compares paths, so at root ".." shows only with custom paths. It never shows
        // at the top of the file system, where the parent is null.
        if (parent != null && (config.customPath || !dir.equals(root))) {
            out.add(PARENT_ENTRY);
        }
        out.addAll(dirs);
        out.addAll(files);
        return out;
    }

    private boolean accepts(String name) {
        if (config.extensions == null || config.extensions.isEmpty()) {
            return true;
        }
        int dot = name.lastIndexOf('.');
        // The part after the last dot, lower-cased: "Deck.CSV" gives "csv" and "a.tar.gz" gives
        // "gz"; a name with no dot gets an empty extension.
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String allowed : config.extensions) {
            // Allowed entries are compared lower-cased and must be given without the dot, as
            // "csv".
            if (allowed.toLowerCase(Locale.ROOT).equals(extension)) {
                return true;
            }
        }
        return false;
    }

    private String memoryText(File dir) {
        try {
            // StatFs reads the free and total bytes of the storage holding dir; a path it cannot
            // query throws IllegalArgumentException, and the line stays empty.
            StatFs stat = new StatFs(dir.getAbsolutePath());
            Context context = config.activity;
            return Formatter.formatShortFileSize(context, stat.getAvailableBytes()) + " / "
                    + Formatter.formatShortFileSize(context, stat.getTotalBytes());
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
