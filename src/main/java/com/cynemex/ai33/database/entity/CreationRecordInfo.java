package com.cynemex.ai33.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A stored answer of the prompt generator: type is the app's version code, title the function
 * label, sendData the prompt sent, result the answer, time when it was made, userName its owner.
 */
@Entity
public class CreationRecordInfo implements Serializable {
    /**
     * The constructor leaves it at 0, so Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int type;
    public String title;
    public String sendData;
    public String result;
    /**
     * Also the key CreationRecordInfoDao.delete(long) matches, so records sharing a time are
     * deleted together.
     */
    public long time;
    public String userName;
    public String other1;
    public String other2;
    public String other3;

    /**
     * Room builds rows through this constructor, so its parameter names must match the column
     * fields.
     */
    public CreationRecordInfo(int type, String title, String sendData, String result, long time, String userName,
                              String other1, String other2, String other3) {
        this.type = type;
        this.title = title;
        this.sendData = sendData;
        this.result = result;
        this.time = time;
        this.userName = userName;
        this.other1 = other1;
        this.other2 = other2;
        this.other3 = other3;
    }
}
