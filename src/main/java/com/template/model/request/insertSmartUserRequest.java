/*
 * Carries the fields for creating a user, with Bean Validation constraints on number, name,
 * identity, sex and department; Lombok @Data generates getters, setters, equals, hashCode and
 * toString.
 */
package com.template.model.request;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class insertSmartUserRequest {

    /**
     * Optional time group; unlike the annotated fields below, it has no constraint, so it may be
     * null.
     */
    private Integer timeGroupId;

    /*
     * 员工编号
     * */
    @NotBlank(message = "编号不能为空")
    private String cardNo;

    /*
     * 员工姓名
     * */
    @NotBlank(message = "姓名不能为空")
    private String name;



    /**
     * 身份id
     */
    @NotNull(message = "身份ID不能为空")
    private Integer identityId;

    /*
     * 身份证
     * */
    private String idCard;


    /*
     * 性别id
     * */
    @NotNull(message = "性别不能为空")
    private Integer sexId;


    /**
     * 部门ID
     */
    @NotNull(message = "部门不能为空")
    private Integer departmentId;

    /**
     * 头像
     */
    private String headImage;

    private String grade;    //年级

    private String college;//学院

    private String speciality;//专业



    /*
     * 班级id
     * */
    private Integer schoolClass;


    /*
     * 校区
     * */
    private String campus;


    /*
     * 宿舍楼
     * */
    private String dormitoryNumber;


    /*
     * 手机号
     * */
    private String phone;


    /*
     * 附属信息
     * */
    private List<String> affiliate;

    /**
     * 职称
     */
    private String title;

    /*
     * 地址
     * */
    private String address;

    /*
     * 民族
     * */
    private String nation;

    /*
     * 籍贯
     * */
    private String ofStudent;


    /*
     * 文化程度
     * */
    private String graduate;

    private Integer duties;

}
