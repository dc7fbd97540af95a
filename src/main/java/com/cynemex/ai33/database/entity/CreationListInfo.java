package com.cynemex.ai33.database.entity;

import java.io.Serializable;

/**
 * Extra handed to CreationActivity.startActivity (Serializable so it can travel in an Intent).
 */
public class CreationListInfo implements Serializable {
}
