package com.template.model.seewo;

import com.seewo.open.sdk.OpenApiParam;

/**
 * Parameters for the batch-save-class-students call; seewoBatchStudentVo reuses its StudentInfo.
 */
public class StudentServiceBatchSaveClassStudentsParam extends OpenApiParam {

    public static class StudentInfo {
    }
}
