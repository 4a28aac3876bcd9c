package com.template.model.request;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class updateSmartUserRequest {
    // 修改信息通用类
    // 用于修改所有人员信息

    private Integer timeGroupId; //时间组ID

    // 数据ID
    @NotNull(message = "数据ID不能为空")
    private Integer id;

    // 智慧门禁卡号
    private String cardNo;

    // 姓名
    @NotBlank(message = "姓名不能为空")
    private String name;

    // 身份ID
    @NotNull(message = "身份ID不能为空")
    private Integer identityId;

    // 身份证号
    private String idCard;

    // 性别ID
    @NotNull(message = "性别不能为空")
    private Integer sexId;

    // 部门ID
    @NotNull(message = "部门ID不能为空")
    private Integer departmentId;

    // 证件照图片
    private String headImage;


    //--------------学生信息-------------
    // [学生] 年级
    private String grade;

    // [学生] 学院
    private String college;

    // [学生] 专业
    private String speciality;

    // [学生] 班级ID
    private Integer schoolClass;

    // [学生] 校区
    private String campus;

    // [学生] 宿舍号
    private String dormitoryNumber;

    // [学生] 联系电话
    private String phone;

    // [学生] 所属党团
    private List<String> affiliate;

    // [学生] 职称
    private String title;

    // [学生] 住址
    private String address;


    //-------------教师信息-------

    // [教师] 民族
    private String nation;

    // [教师] 在编、非在编
    private String ofStudent;

    // [教师] 是否全日制研究生毕业
    private String graduate;

    // [学生+] 班级ID | 教师、校领导、志愿者、学生干部、保安、家长  | 职务ID
    private Integer duties;

}
