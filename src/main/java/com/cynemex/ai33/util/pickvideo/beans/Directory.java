package com.cynemex.ai33.util.pickvideo.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures: its name, its path (empty for the list of all pictures) and its files.
 */
public class Directory<T> {

    private String name;
    /**
     * Defaults to "" rather than null.
     */
    private String path = "";
    private final List<T> files = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The live list: changes to it change the directory.
     */
    public List<T> getFiles() {
        return files;
    }

    public void addFile(T file) {
        files.add(file);
    }
}
