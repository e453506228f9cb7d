package com.minotix.heclass.bean;

/**
 * A grade: its display name and its six-digit flag (see GradeConstant).
 */
public class GradeBean {
    private String grade;
    private String flag;

    public GradeBean(String grade, String flag) {
        this.grade = grade;
        this.flag = flag;
    }

    public String getGrade() {
        return grade;
    }

    public String getFlag() {
        return flag;
    }
}
