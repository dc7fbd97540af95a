package com.cynemex.ai33.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the text-generation history table that database.dao.TextGenerateDao queries.
 */
@Entity
public class TextGenerateHistoryBean {
    @PrimaryKey
    public int index;
    public long time;
    public String other1;
}
