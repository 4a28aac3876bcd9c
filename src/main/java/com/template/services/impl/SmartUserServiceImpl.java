/*
 * Serves user records, student data and joined views through MyBatis-Plus. Simple reads and writes
 * build QueryWrapper or LambdaQueryWrapper filters on the injected mapper. Paged and joined views
 * call custom mapper methods with a Page that holds the current page and size, then wrap the
 * returned IPage in PageUtils. Most lookups add is_cancel = 0 so that only active users return,
 * but queryPageSmartUsers, queryStudentsByGrade, queryUsersByClass and the id deletes do not.
 * Student-only queries compare identity_id with the Student value of eIdentityStatu.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartUserMapper;
import com.template.model.dto.WarningUserDto;
import com.template.model.enumModel.eIdentityStatu;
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
import com.template.services.SmartUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SmartUserServiceImpl extends ServiceImpl<SmartUserMapper, SmartUser> implements SmartUserService {

    @Autowired
    private SmartUserMapper smartUserMapper;

    @Override
    public int insertSmartUser(SmartUser sa) {
        int result = smartUserMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartUser(SmartUser sa) {
        int result = smartUserMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartUser> queryPageSmartUsers(int currentPage, int pageCount, List<Integer> departmentIds) {

        Page<SmartUser> page = new Page<SmartUser>(currentPage, pageCount);

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.in(!CollectionUtils.isEmpty(departmentIds), "department_id", departmentIds);
        IPage<SmartUser> result = smartUserMapper.selectPage(page, queryWrapper);

        return new PageUtils<SmartUser>(result);
    }

    @Override
    public PageUtils<UserVo> querySmartUserPages(int currentPage, int pageCount, List<Integer> departmentIds, String name){
        Page<UserVo> page = new Page<UserVo>();
        page.setCurrent(currentPage);
        page.setSize(pageCount);

        IPage<UserVo> result = smartUserMapper.querySmartUserPages(page, departmentIds, name);

        return new PageUtils<UserVo>(result);
    }

    @Override
    public PageUtils<GradeVo> querySmartSecordPage(int currentPage, int pageCount, String name, Integer userId){
        Page<GradeVo> page = new Page<GradeVo>();
        page.setCurrent(currentPage);
        page.setSize(pageCount);

        IPage<GradeVo> result = smartUserMapper.querySmartSecordPage(page, name, userId);

        return new PageUtils<GradeVo>(result);
    }

    @Override
    public List<SmartUser> querySmartUsers(List<Integer> departmentIds, String name) {
        List<SmartUser> result = smartUserMapper.querySmartUsers(departmentIds, name);
        return result;
    }

    @Override
    public List<SmartUser> getSmartUserByIds(List<Integer> ids) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        // Matches only active users among the given ids, so cancelled users are dropped silently
        // from the result.
        queryWrapper.in("id", ids);
        queryWrapper.eq("is_cancel", 0);
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public List<SmartUser> getSmartUserIds(List<String> ids) {
        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.in("id", ids);
        queryWrapper.eq("is_cancel", 0);
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public int getSmartUserCountByIds(List<Integer> ids) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.in("id", ids);
        queryWrapper.eq("is_cancel", 0);
        int result = smartUserMapper.selectCount(queryWrapper);
        return result;
    }

    @Override
    public boolean updateUserBatchById(List<SmartUser> users) {

        // Updates each user by primary key through the inherited batch helper and reports overall
        // success.
        boolean result = this.updateBatchById(users);
        return result;
    }

    @Override
    public Integer querySmartUserByCardNo(String cardNo) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.eq("card_no", cardNo);
        queryWrapper.eq("is_cancel", 0);
        int existCount = smartUserMapper.selectCount(queryWrapper);
        return existCount;
    }

    @Override
    public List<SmartUser> queryStudentBySchoolClass(Integer schoolClass) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.eq("school_class", schoolClass);
        // Restricts the result to active students in the given class, matching the student
        // identity by the enum's numeric value.
        queryWrapper.eq("identity_id", eIdentityStatu.Student.getValue());
        queryWrapper.eq("is_cancel", 0);
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public int deleteSmartUserById(int id) {
        // Deletes by id with no is_cancel check and returns the number of affected rows.
        int result = smartUserMapper.deleteById(id);
        return result;
    }

    @Override
    public int deleteSmartUserByIds(List<Integer> ids) {
        int result = smartUserMapper.deleteBatchIds(ids);
        return result;
    }

    @Override
    public SmartUser getSmartById(Integer id) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        // Uses selectOne with an explicit is_cancel filter instead of selectById, so a cancelled
        // user yields null.
        queryWrapper.eq("is_cancel", 0);
        queryWrapper.eq("id", id);
        SmartUser result = smartUserMapper.selectOne(queryWrapper);
        return result;
    }

    @Override
    public List<SmartUser> getSmartUserByxwuids(List<String> xwuids) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.in("xw_student_uid", xwuids);
        queryWrapper.eq("is_cancel", 0);
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public List<SmartUser> getListPush() {
        LambdaQueryWrapper<SmartUser> wrapper = new LambdaQueryWrapper<>();
        // The chained conditions are ANDed: only active users whose push flag is 1. list() is the
        // inherited ServiceImpl helper over the same entity table.
        wrapper.eq(SmartUser::getIsCancel, 0).eq(SmartUser::getIsPush,1);
        List<SmartUser> smartUserList = list(wrapper);

        return smartUserList;
    }

    @Override
    public List<SmartUser> getAffiliateList(Integer id) {

       return smartUserMapper.getAffiliateList(id);
    }

    @Override
    public List<AffiliateUserVo> queryAffiliateUserById(Integer id){
        List<AffiliateUserVo> result = smartUserMapper.queryAffiliateUserById(id);
        return result;
    }

    @Override
    public List<SmartUser> queryStudentDatas() {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.eq("is_cancel", 0);
        queryWrapper.eq("identity_id", eIdentityStatu.Student.getValue());
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public PageUtils<WarningUserDto> warningUserList (int currentPage, int pageCount, String name) {

        Page<UserVo> page = new Page<UserVo>();
        page.setCurrent(currentPage);
        page.setSize(pageCount);

        IPage<WarningUserDto> result = smartUserMapper.warningUserList(page, name);

        return new PageUtils<WarningUserDto>(result);
    }

    @Override
    public List<WarningUserDto> warningPushList () {
        return smartUserMapper.warningPushList();
    }

    @Override
    public List<AffiliateParentVo> queryAffiliateParents(Integer userId) {

        return smartUserMapper.queryAffiliateParents(userId);
    }

    @Override
    public SmartUser queryUserInfo(String name, String cardNo, String idCard) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        // Each identifying field is added only when it is non-blank, so any combination narrows
        // the search. With all three blank it matches every active user, and selectOne tolerates
        // at most one hit.
        queryWrapper.eq(StringUtils.hasText(name), "name", name);
        queryWrapper.eq(StringUtils.hasText(cardNo), "card_no", cardNo);
        queryWrapper.eq(StringUtils.hasText(idCard), "id_card", idCard);
        queryWrapper.eq("is_cancel", 0);

        SmartUser result = smartUserMapper.selectOne(queryWrapper);
        return result;
    }

    @Override
    public List<SmartUser> getSmartUserList(List<Integer> ids) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        // Same filter as getSmartUserByIds; the clauses appear in a different order, which does
        // not change the result.
        queryWrapper.eq("is_cancel", 0);
        queryWrapper.in("id", ids);
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public List<SmartUser> querySmartUserByCardNos(List<String> cardNos) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.eq("is_cancel", 0);
        queryWrapper.in("card_no", cardNos);
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public SmartUserVo querySmartUserById(Integer id) {
        SmartUserVo result = smartUserMapper.querySmartUserById(id);
        return result;
    }

    @Override
    public int deleteUserBatch(List<deleteUserVo> list) {

        // The whole list goes to the mapper's batch delete, which returns the total affected rows.
        int result = smartUserMapper.deleteUserBatch(list);
        return result;
    }

    @Override
    public PageUtils<UserDeleteVo> queryUserDeletePage(int currentPage, int pageCount) {
        // No filter arguments are passed; the mapper query alone decides which rows appear.
        Page<UserDeleteVo> page = new Page<UserDeleteVo>();
        page.setCurrent(currentPage);
        page.setSize(pageCount);
        IPage<UserDeleteVo> result = smartUserMapper.queryUserDeletePage(page);

        return new PageUtils<UserDeleteVo>(result);
    }

    @Override
    public SmartStudentVo querySmartStudentById(Integer userId) {

        SmartStudentVo result = smartUserMapper.querySmartStudentById(userId);
        return result;
    }

    @Override
    public List<SmartUser> queryStudentsByGrade(List<String> gradeIds) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        queryWrapper.eq("identity_id", eIdentityStatu.Student.getValue());
        // The grade filter is skipped for a null or empty list, which returns every student.
        // is_cancel is not checked, so cancelled students are included.
        queryWrapper.in(gradeIds != null && gradeIds.size() > 0, "grade", gradeIds);
        List<SmartUser> result = smartUserMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public List<SmartUser> queryUsersByClass(Integer schoolClass) {

        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<SmartUser>();
        // A null class adds no condition, so every user of any identity is returned.
        queryWrapper.eq(schoolClass != null, "school_class", schoolClass);
        List<SmartUser> users = smartUserMapper.selectList(queryWrapper);
        return  users;
    }
}
