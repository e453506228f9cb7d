package com.minotix.heclass.apibean;

import java.util.List;

/**
 * Comments of a question and the users who liked it (goods).
 */
public class Comments {
    private List<CommentsBean> comments;
    private List<GoodsBean> goods;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class CommentsBean {
        private String image;
        private String name;
        private String time;
        private String content;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class GoodsBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
