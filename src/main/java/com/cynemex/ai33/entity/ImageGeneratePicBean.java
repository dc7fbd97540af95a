/*
 * Data holder for a picture-generation reply, with one getter and setter pair per field and no
 * other logic. The top level holds a log id and a DataBean. DataBean holds the task's id, progress
 * and status plus a list of sub-tasks. Each sub-task holds an error code, progress, status and a
 * list of final images, and each image holds its URL, width, height and an approval conclusion.
 */
package com.cynemex.ai33.entity;

import java.util.List;

public class ImageGeneratePicBean {


    private long log_id;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public void setLog_id(long j) {
        this.log_id = j;
    }

    /**
     * Task-level part of the reply. Until set, task_id and task_progress are 0 and task_status is
     * null.
     */
    public static class DataBean {

        /**
         * Stays null when never set, so callers must check it before iterating.
         */
        private List<SubTaskResultListBean> sub_task_result_list;
        private long task_id;
        private int task_progress;
        private String task_status;

        public List<SubTaskResultListBean> getSub_task_result_list() {
            return sub_task_result_list;
        }

        public long getTask_id() {
            return task_id;
        }

        public int getTask_progress() {
            return task_progress;
        }

        public String getTask_status() {
            return task_status;
        }

        public void setSub_task_result_list(List<SubTaskResultListBean> list) {
            this.sub_task_result_list = list;
        }

        public void setTask_id(long j) {
            this.task_id = j;
        }

        public void setTask_progress(int i) {
            this.task_progress = i;
        }

        public void setTask_status(String str) {
            this.task_status = str;
        }

        /**
         * One sub-task: its error code, progress and status as numbers and text, plus the images
         * it produced.
         */
        public static class SubTaskResultListBean {
            private int sub_task_error_code;
            private int sub_task_progress;
            private String sub_task_status;
            /**
             * Null until set, like the other lists here.
             */
            private List<FinalImageListBean> final_image_list;

            public List<FinalImageListBean> getFinal_image_list() {
                return final_image_list;
            }

            public int getSub_task_error_code() {
                return sub_task_error_code;
            }

            public int getSub_task_progress() {
                return sub_task_progress;
            }

            public String getSub_task_status() {
                return sub_task_status;
            }

            public void setFinal_image_list(List<FinalImageListBean> list) {
                this.final_image_list = list;
            }

            public void setSub_task_error_code(int i) {
                this.sub_task_error_code = i;
            }

            public void setSub_task_progress(int i) {
                this.sub_task_progress = i;
            }

            public void setSub_task_status(String str) {
                this.sub_task_status = str;
            }

            /**
             * One produced image: its URL, its pixel width and height (0 until set), and an
             * approval conclusion string.
             */
            public static class FinalImageListBean {
                private int height;
                private String img_approve_conclusion;
                private String img_url;
                private int width;

                public int getHeight() {
                    return height;
                }

                public String getImg_approve_conclusion() {
                    return img_approve_conclusion;
                }

                public String getImg_url() {
                    return img_url;
                }

                public int getWidth() {
                    return width;
                }

                public void setHeight(int i) {
                    this.height = i;
                }

                public void setImg_approve_conclusion(String str) {
                    this.img_approve_conclusion = str;
                }

                public void setImg_url(String str) {
                    this.img_url = str;
                }

                public void setWidth(int i) {
                    this.width = i;
                }
            }
        }
    }
}
