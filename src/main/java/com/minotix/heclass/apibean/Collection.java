package com.minotix.heclass.apibean;

import com.minotix.heclass.greendaobean.Courses;
import java.util.List;

/**
 * The user's collection: papers (tests) and questions. Shadows java.util.Collection: import it by name.
 */
public class Collection {
    private List<Courses> tests;
    private List<Question> questions;

    public List<Courses> getTests() {
        return tests;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
