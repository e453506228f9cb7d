package com.minotix.heclass.apibean;

import com.minotix.heclass.greendaobean.Courses;
import java.util.List;

/**
 * One page of courses.
 */
public class CoursesApi {
    private List<Courses> courses;

    public List<Courses> getCourses() {
        return courses;
    }
}
