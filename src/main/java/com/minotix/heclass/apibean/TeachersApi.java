/*
 * Holds one page of teachers from a server reply; getTeachers returns the parsed list as it is.
 */
package com.minotix.heclass.apibean;

import com.minotix.heclass.greendaobean.Teachers;
import java.util.List;

/**
 * One page of teachers.
 */
public class TeachersApi {
    private List<Teachers> teachers;

    public List<Teachers> getTeachers() {
        return teachers;
    }
}
