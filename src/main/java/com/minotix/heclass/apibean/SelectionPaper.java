package com.minotix.heclass.apibean;

import java.util.List;

/**
 * The papers a user can pick from in a chat.
 */
public class SelectionPaper {
    private List<CoursesBean> courses;

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public static class CoursesBean {
        private String key;
        private String title;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }
    }
}
