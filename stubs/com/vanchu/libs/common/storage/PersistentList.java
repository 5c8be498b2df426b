// Stand-in for the vanchu common library's PersistentList, written from its callers in this
// project.
package com.vanchu.libs.common.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of Serializable items kept in the file name + ".dat" under the app's files dir, so the
 * items survive a restart. Each instance reads the file when created and writes it after each
 * change; instances made with the same name share the file.
 */
public class PersistentList {

    private static final String TAG = "PersistentList";

    private File file;
    private int maxSize;
    private ArrayList list;

    /**
     * maxSize -1 keeps any number of items; otherwise the oldest items are dropped beyond it.
     * options is passed as null by every caller and is not read.
     */
    public PersistentList(Context context, String name, int maxSize, Object options) {
        this.file = new File(context.getFilesDir(), name + ".dat");
        this.maxSize = maxSize;
        this.list = load();
    }

    private ArrayList load() {
        if (!file.exists()) {
            return new ArrayList();
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return (ArrayList) in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + file, e);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "cannot read " + file, e);
        }
        return new ArrayList();
    }

    private void save() {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(list);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
        }
    }

    /**
     * Appends item and saves.
     */
    public void add(Serializable item) {
        list.add(item);
        while (maxSize != -1 && list.size() > maxSize) {
            list.remove(0);
        }
        save();
    }

    public int size() {
        return list.size();
    }

    /**
     * The items, oldest first.
     */
    public List getList() {
        return list;
    }

    /**
     * Removes the item at index and saves.
     */
    public void remove(int index) {
        list.remove(index);
        save();
    }
}
