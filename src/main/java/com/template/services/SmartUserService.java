/*
 * Declares user operations on SmartUser on top of MyBatis-Plus IService. These cover single and
 * batch insert, update and delete, lookups by id lists, card numbers and xwuids, and paged queries
 * that return PageUtils of users or of view objects.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.dto.WarningUserDto;
import com.template.model.pojo.SmartUser;
import com.template.model.result.PageUtils;
import com.template.model.vo.AffiliateParentVo;
import com.template.model.vo.AffiliateUserVo;
import com.template.model.vo.GradeVo;
import com.template.model.vo.SmartStudentVo;
import com.template.model.vo.SmartUserVo;
import com.template.model.vo.UserDeleteVo;
import com.template.model.vo.UserVo;
import com.template.model.vo.deleteUserVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmartUserService extends IService<SmartUser> {
    int insertSmartUser(SmartUser smartUser);

    int updateSmartUser(SmartUser smartUser);

    /**
     * Paged query using page and limit, filtered by a list of department ids, with the page
     * wrapped in PageUtils.
     */
    PageUtils<SmartUser> queryPageSmartUsers(int page, int limit, List<Integer> departmentIds);

    List<SmartUser> getSmartUserByIds(List<Integer> ids);

    /**
     * Unlike getSmartUserByIds, this takes the ids as strings rather than integers.
     */
    List<SmartUser> getSmartUserIds(List<String> ids);

    int getSmartUserCountByIds(List<Integer> ids);

    /**
     * Returns one boolean for the whole batch, while the single updateSmartUser returns an int.
     */
    boolean updateUserBatchById(List<SmartUser> users);

    /**
     * Returns an Integer rather than a SmartUser. The list form, querySmartUserByCardNos, returns
     * full users.
     */
    Integer querySmartUserByCardNo(String CardNo);

    int deleteSmartUserById(int id);

    int deleteSmartUserByIds(List<Integer> ids);

    List<SmartUser> getSmartUserList(List<Integer> ids);

    List<AffiliateUserVo> queryAffiliateUserById(@Param("id") Integer id);

    /**
     * Paged like queryPageSmartUsers, but adds a name filter and returns UserVo rows instead of
     * SmartUser.
     */
    PageUtils<UserVo> querySmartUserPages(int page, int limit, List<Integer> departmentIds, String name);

    /**
     * Adds a userId argument next to the name filter and pages GradeVo rows.
     */
    PageUtils<GradeVo> querySmartSecordPage(int page, int limit, String name, Integer userId);

    List<SmartUser> querySmartUsers(List<Integer> departmentIds, String name);

    List<SmartUser> queryStudentDatas();

    List<SmartUser> queryStudentBySchoolClass(Integer classId);

    PageUtils<WarningUserDto> warningUserList(int page, int limit, String name);

    List<WarningUserDto> warningPushList();

    List<AffiliateParentVo> queryAffiliateParents(Integer id);

    SmartUser queryUserInfo(String name, String cardNo, String idCard);

    SmartUser getSmartById(Integer id);

    List<SmartUser> getSmartUserByxwuids(List<String> xwuids);

    List<SmartUser> getListPush();

    List<SmartUser> getAffiliateList(Integer id);

    List<SmartUser> querySmartUserByCardNos(List<String> CardNo);

    SmartUserVo querySmartUserById(Integer id);

    /**
     * Deletes by a list of deleteUserVo records rather than by ids, and returns an int.
     */
    int deleteUserBatch(List<deleteUserVo> deleteUserVos);

    /**
     * Pages UserDeleteVo rows using only page and limit, with no filter argument.
     */
    PageUtils<UserDeleteVo> queryUserDeletePage(int page, int limit);

    SmartStudentVo querySmartStudentById(Integer id);

    List<SmartUser> queryStudentsByGrade(List<String> gradeIndexList);

    List<SmartUser> queryUsersByClass(Integer classId);

}
