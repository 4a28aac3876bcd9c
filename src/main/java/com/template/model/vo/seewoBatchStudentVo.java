/*
 * Carries one class UID together with the list of student records to save for that class in one
 * batch.
 */
package com.template.model.vo;

import com.template.model.seewo.StudentServiceBatchSaveClassStudentsParam;
import lombok.Data;

import java.util.List;

@Data
public class seewoBatchStudentVo {
    private String classUid;
    private List<StudentServiceBatchSaveClassStudentsParam.StudentInfo> students;
}
