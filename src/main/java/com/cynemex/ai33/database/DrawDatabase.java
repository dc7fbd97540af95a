package com.cynemex.ai33.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cynemex.ai33.MyApplication;
import com.cynemex.ai33.entity.DrawBean;

import java.io.File;

/**
 * The store of drawings: one table of DrawBean rows. DrawDao, DrawBeanDao and DbHelper are the
 * other names the screens use for it.
 */
@Database(entities = {DrawBean.class}, version = 1, exportSchema = false)
public abstract class DrawDatabase extends RoomDatabase {

    // volatile so the double-checked get() never hands another thread a partly built instance.
    private static volatile DrawDatabase instance;

    public abstract DrawBeanDao drawBeanDao();

    /**
     * The records are small and the screens delete from click handlers, so main-thread use is
     * allowed.
     */
    public static DrawDatabase get() {
        // Checked outside the lock first, so calls after the first one skip synchronizing.
        if (instance == null) {
            synchronized (DrawDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(MyApplication.getInstance(), DrawDatabase.class, "draw_records.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the bean's current values as a new row and writes the new key back into the bean, so
     * the same bean changed and inserted again makes another row.
     */
    public static void insert(DrawBean bean) {
        // Cleared first so a bean that was already inserted does not carry its old key into the
        // new row.
        bean.id = 0;
        bean.id = get().drawBeanDao().add(bean);
    }

    /**
     * Removes the bean's row and, when the picture is one of the app's own stored drawings, its
     * PNG.
     */
    public static void delete(DrawBean bean) {
        // A null bean is ignored.
        if (bean == null) return;
        get().drawBeanDao().remove(bean);
        if (bean.imagePath != null) {
            File file = new File(bean.imagePath);
            File dir = new File(MyApplication.getInstance().getFilesDir(), "drawings");
            // Only files directly inside filesDir/drawings are removed: filesDir/drawings/1.png
            // goes, but filesDir/drawings/sub/1.png and pictures elsewhere stay. A bare file name
            // has no parent and is never deleted.
            if (dir.equals(file.getParentFile())) file.delete();
        }
    }
}
