/*
 * Fixed table of the twelve school grades, each pairing a display name with a six-digit flag whose
 * first three digits give the stage and last three the year, e.g. "002001" is 七年级. findGrade maps
 * a flag back to its name.
 */
package com.minotix.heclass.constant;

import com.minotix.heclass.bean.GradeBean;

/**
 * 年级值常量
 * X :小学
 * C :初中
 * G :高中
 */
public class GradeConstant {
    public static final GradeBean X1 = new GradeBean("一年级", "001001");
    public static final GradeBean X2 = new GradeBean("二年级", "001002");
    public static final GradeBean X3 = new GradeBean("三年级", "001003");
    public static final GradeBean X4 = new GradeBean("四年级", "001004");
    public static final GradeBean X5 = new GradeBean("五年级", "001005");
    public static final GradeBean X6 = new GradeBean("六年级", "001006");

    public static final GradeBean C1 = new GradeBean("七年级", "002001");
    public static final GradeBean C2 = new GradeBean("八年级", "002002");
    public static final GradeBean C3 = new GradeBean("九年级", "002003");

    public static final GradeBean G1 = new GradeBean("高一", "003001");
    public static final GradeBean G2 = new GradeBean("高二", "003002");
    public static final GradeBean G3 = new GradeBean("高三", "003003");

    public static final GradeBean[] GRADE_BEANS = new GradeBean[]{
            X1, X2, X3, X4, X5, X6, C1, C2, C3, G1, G2, G3
    };

    /**
     * 查找年级
     *
     * @return grade
     */
    public static final String findGrade(String flag) {
        // Linear scan in table order; the first bean whose flag equals the argument wins, e.g.
        // "003002" stops at G2 and returns 高二.
        for (GradeBean bean : GRADE_BEANS) {
            if (bean.getFlag().equals(flag)) {
                return bean.getGrade();
            }
        }
        // No flag matched, so the result is an empty string.
        return "";
    }
}
