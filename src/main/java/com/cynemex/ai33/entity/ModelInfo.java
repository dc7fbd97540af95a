package com.cynemex.ai33.entity;

/**
 * Model choice handed back by IDialogCallBack3.
 */
public class ModelInfo {
}
