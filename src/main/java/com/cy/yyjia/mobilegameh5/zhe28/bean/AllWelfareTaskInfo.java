/*
 * Groups a list of WelfareTaskInfo entries under one task type string.
 */
package com.cy.yyjia.mobilegameh5.zhe28.bean;

import java.util.List;

public class AllWelfareTaskInfo {

    private String taskType;
    private List<WelfareTaskInfo> taskinfos;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * Returns the stored list itself, not a copy, and null until setTaskinfos is called.
     */
    public List<WelfareTaskInfo> getTaskinfos() {
        return taskinfos;
    }

    public void setTaskinfos(List<WelfareTaskInfo> taskinfos) {
        this.taskinfos = taskinfos;
    }
}
