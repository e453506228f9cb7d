package com.minotix.heclass.apibean;

import java.util.List;

/**
 * The questions of a picked paper.
 */
public class SelectionQuestions {
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public static class QuestionsBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
