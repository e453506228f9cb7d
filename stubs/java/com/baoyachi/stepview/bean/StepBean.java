// Stand-in for StepView (com.baoyachi.stepview), not served on Maven Central: only the members this app calls.
package com.baoyachi.stepview.bean;

/** One step: state 1 = completed, 0 = current, -1 = not reached. */
public class StepBean {

    private String name;
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
