/*
 * Adds, edits, pages, deletes and lists departments. Create and update check local name clashes
 * first. They then push the change to an external platform in an AES-encrypted, MD5-signed POST
 * built from ControlConfig, and store the platform's returned department number before writing the
 * local row. The permission tree decrypts the caller's id from a header and gathers view and
 * manage department ids from their authority rows. It widens those ids with ancestor ids via
 * queryAllParentId, then nests the allowed departments through QueryDepartmentTreeRecords. The
 * all-department tree skips authority rows and flags every node as manageable.
 */
package com.template.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.template.annotation.DESRespondSecret;
import com.template.api.SmartDepartmentControllerAPI;
import com.template.common.utils.AesTestOne;
import com.template.common.utils.AesUtils;
import com.template.common.utils.CommonUtil;
import com.template.common.utils.RequestUtils;
import com.template.common.utils.TimeExchange;
import com.template.common.utils.paramUtils;
import com.template.config.ControlConfig;
import com.template.model.pojo.SmartAuthority;
import com.template.model.pojo.SmartDepartment;
import com.template.model.pojo.SmartUser;
import com.template.model.request.insertDepartmentRequest;
import com.template.model.request.updateDepartmentRequest;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.model.vo.BsDepartmentNoVo;
import com.template.model.vo.BsDepartmentVo;
import com.template.model.vo.DepartmentTreeVo;
import com.template.services.SmartAuthorityService;
import com.template.services.SmartDepartmentService;
import com.template.services.SmartUserService;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 部门功能
 */
@RestController
@DESRespondSecret
public class SmartDepartmentController implements SmartDepartmentControllerAPI{
    /**
     * Supplies the external platform's app id, school code, secret and base URL used by insert and
     * update.
     */
    @Resource
    private ControlConfig controlConfig;
    //用户管理service
    @Autowired
    private SmartUserService smartUserService;
    //权限管理service
    @Autowired
    private SmartAuthorityService smartAuthorityService;
    //部门
    @Autowired
    private SmartDepartmentService smartDepartmentService;

    /**
     * 添加部门数据
     * @param smartDepartment
     * @param bindingResult
     * @return
     */
    @Override
    @DESRespondSecret(validated = true)
    public CommonResult insertSmartDepartment(insertDepartmentRequest smartDepartment,BindingResult bindingResult) throws Exception {

        //校验参数
        if (bindingResult.hasErrors())
        {
            // Validation errors are joined into one message and returned before any lookup or
            // remote call.
            String errorMsg = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(errorMsg);
        }

        //获取重复数据
        int exist  = smartDepartmentService.existDataByName(smartDepartment.getName());
        // The clash check uses the name alone, not the parent id, so the same name under a
        // different parent is also rejected.
        if(exist >0){

            return CommonResult.fail("同级部门中，"+smartDepartment.getName()+"部门名称数据已存在，请勿重复添加！");
        }
        // Only parent id and name come from the request; the platform department number is added
        // below only if the remote reply reports success.
        SmartDepartment sd = new SmartDepartment();
        sd.setParentId(smartDepartment.getParentId());
        sd.setName(smartDepartment.getName());
        /**
         * 接入外部能力平台
         */
        String appId = controlConfig.getAppId();
        String schoolno = controlConfig.getSchoolCode();
        // Read once so the same timestamp goes into both the request body and the signed string.
        String timestamp =  TimeExchange.DateNowTimeStamo();
        String appSecret = controlConfig.getAppSecret();
        String url = controlConfig.getUrl()+"department/create";
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("appid",appId);
        // Plain JSON payload; it is AES-encrypted with the app secret and then URL-encoded before
        // it goes into the body's data field.
        String  plainData = "{\"department_name\":\""+smartDepartment.getName()+"\"}";
        String aesStr = URLEncoder.encode(AesTestOne.encrypt(plainData,controlConfig.getAppSecret()),"UTF-8");
        jsonobject.put("data",aesStr);

        jsonobject.put("schoolno",schoolno);
        jsonobject.put("timestamp",timestamp);
        // The signature string joins the fields in key order appid, data, schoolno, timestamp as
        // key=value pairs separated by &, then appends key=appSecret. It uses the plain JSON, not
        // the encrypted text. Its MD5 becomes the sign field.
        String md5Str ="appid="+appId+"&data={\"department_name\":\""+smartDepartment.getName()+"\"}"+"&schoolno="+schoolno+"&timestamp="+timestamp+"&key="+appSecret;
        String sign = CommonUtil.MD5(md5Str);
        jsonobject.put("sign",sign);
        // The reply is read as raw text; if it lacks the success text below, the department is
        // still stored locally, just without a platform number.
        String bsResult = RequestUtils.httpPost(url, jsonobject.toJSONString());
        if(bsResult.contains("添加成功")){
            ObjectMapper objectMapper = new ObjectMapper();
            // The reply's data field is URL-decoded, then AES-decrypted with the same secret, and
            // that JSON is read for department_no.
            BsDepartmentVo bsDepartment = objectMapper.readValue(bsResult, BsDepartmentVo.class);
             //解编码
            String decodedUrl = URLDecoder.decode(bsDepartment.getData(), "UTF-8");
            //解密
            BsDepartmentNoVo departmentData = objectMapper.readValue(AesTestOne.decrypt(decodedUrl,controlConfig.getAppSecret()), BsDepartmentNoVo.class);
            sd.setBsDepartmentNo(departmentData.getDepartment_no());
        }
        //基础数据库插入数据
        int result = smartDepartmentService.insertSmartDepartment(sd);
        // Any positive affected-row count is reported as success.
        return result >0? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    /**
     * 根据Id修改部门数据
     * @param smartDepartment
     * @param bindingResult
     * @return
     */
    @Override
    @DESRespondSecret(validated = true)
    public CommonResult updateSmartDepartmentById(updateDepartmentRequest smartDepartment, BindingResult bindingResult) throws Exception {
        //校验参数
        if (bindingResult.hasErrors())
        {
            String errorMsg = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(errorMsg);
        }

        // The stored row is needed for its platform department number, which identifies the
        // department in the remote update payload.
        SmartDepartment oldData =  smartDepartmentService.getSmartById(smartDepartment.getId());
        if(oldData==null){

            return CommonResult.fail("部门数据无效，修改失败");
        }

        //获取重复数据
        SmartDepartment exist  = smartDepartmentService.getSmartByName(smartDepartment.getName());
        // A name match on the same id is allowed, so saving a department under its unchanged name
        // passes.
        if(exist!=null&&!exist.getId().equals(smartDepartment.getId())){

            return CommonResult.fail(smartDepartment.getName()+"部门名称数据已存在，请勿重复添加！");
        }


        // The entity carries id, parent and name; the platform number is set only when the reply
        // below matches.
        SmartDepartment sd = new SmartDepartment();
        sd.setId(smartDepartment.getId());
        sd.setParentId(smartDepartment.getParentId());
        sd.setName(smartDepartment.getName());
        /**
         * 接入外部能力平台
         */
        String appId = controlConfig.getAppId();
        String schoolno = controlConfig.getSchoolCode();
        String timestamp =  TimeExchange.DateNowTimeStamo();
        String appSecret = controlConfig.getAppSecret();
        String url = controlConfig.getUrl()+"department/update";
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("appid",appId);
        // The payload carries the stored platform number plus the new name; if the stored number
        // is null, string concatenation writes the text null into it.
        String  plainData = "{\"department_no\":\""+oldData.getBsDepartmentNo()+"\",\"department_name\":\""+smartDepartment.getName()+"\"}";
        String aesStr = URLEncoder.encode( AesTestOne.encrypt(plainData,controlConfig.getAppSecret()),"UTF-8");
        jsonobject.put("data",aesStr);

        jsonobject.put("schoolno",schoolno);
        jsonobject.put("timestamp",timestamp);
        // Signed the same way as create, over the plain two-field JSON rather than the encrypted
        // data.
        String md5Str ="appid="+appId+"&data={\"department_no\":\""+oldData.getBsDepartmentNo()+"\",\"department_name\":\""+smartDepartment.getName()+"\"}"+"&schoolno="+schoolno+"&timestamp="+timestamp+"&key="+appSecret;
        String sign = CommonUtil.MD5(md5Str);
        jsonobject.put("sign",sign);
        String bsResult = RequestUtils.httpPost(url, jsonobject.toJSONString());
        // The platform number is copied from the reply only when it contains this text; otherwise
        // sd keeps no number.
        if(bsResult.contains("添加成功")){
            ObjectMapper objectMapper = new ObjectMapper();
            BsDepartmentVo bsDepartment = objectMapper.readValue(bsResult, BsDepartmentVo.class);
            //解编码
            String decodedUrl = URLDecoder.decode(bsDepartment.getData(), "UTF-8");
            //解密
            BsDepartmentNoVo departmentData = objectMapper.readValue(AesTestOne.decrypt(decodedUrl,controlConfig.getAppSecret()), BsDepartmentNoVo.class);
            sd.setBsDepartmentNo(departmentData.getDepartment_no());
        }

        //基础数据库更新数据
        int result = smartDepartmentService.updateSmartDepartment(sd);
        return result >0? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    /**
     * 分页查询部门
     * @param currentPage
     * @param pageCount
     * @param name
     * @return
     */
    @Override
    @DESRespondSecret(validated = true)
    public  CommonResult queryPageSmartDepartments(int currentPage,int pageCount,String name){
        // Paging and the name filter are left entirely to the service, and its page object is
        // returned as is.
        PageUtils<SmartDepartment> result = smartDepartmentService.queryPageSmartDepartments(currentPage,pageCount,name);
        return CommonResult.ok(result);
    }

    /**
     * 根据部门id删除数据
     * @param id
     * @return
     */
    @Override
    @DESRespondSecret(validated = true)
    public CommonResult deleteSmartDepartmentById(int id){

        // A lookup comes first so a missing id gets its own message; only the local row is
        // deleted, and no request goes to the platform.
        SmartDepartment data = smartDepartmentService.getSmartById(id);
        if(data ==null){

            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        int result = smartDepartmentService.deleteSmartDepartmentById(id);
        return result >0? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    /**
     * 获取所有部门树（根据权限和名称）
     * @param name
     * @param userhead
     * @return
     */
    @Override
    @DESRespondSecret(validated = true)
    public CommonResult queryDepartmentTree(String name,String userhead){
        //解密登录用户信息
        String userID = AesUtils.decrypt(userhead);
        // The header holds the encrypted user id; Integer.valueOf throws NumberFormatException if
        // the decrypted text is not a number.
        SmartUser operateData = smartUserService.getSmartById(Integer.valueOf(userID));
        if(operateData==null){

            return CommonResult.fail("用户信息不合法，无法查看");
        }

        //获取用户部门权限
        QueryWrapper<SmartAuthority> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("user_id", operateData.getId());
        // Every authority row of this user counts; each adds comma-separated department ids for
        // viewing and for managing.
        List<SmartAuthority> authorities = smartAuthorityService.getAuthorByKey(queryWrapper);

        // A null list and an empty list both end the request with the same permission message.
        if(authorities==null){
            return CommonResult.fail("当前用户权限不足，无法查看对应部门数据");
        }else if(authorities.size()<=0){
            return CommonResult.fail("当前用户权限不足，无法查看对应部门数据");
        }

        List<String> viewAuthors = new ArrayList<>();
        List<String> manageAuthors = new ArrayList<>();
        for (SmartAuthority author : authorities) {
            // A blank field gives no ids; otherwise the trimmed text is split on commas, so "3,7"
            // gives ["3","7"]. The field must be non-null, because trim() runs before the blank
            // check.
            List<String> views =StringUtils.hasText(author.getDepartmentView().trim())?
                    Arrays.asList(author.getDepartmentView().trim().split(",")):new ArrayList<>();
            if(views!=null&&views.size()>0){
                viewAuthors.addAll(views);
            }

           List<String> manages =StringUtils.hasText(author.getDepartmentManage().trim())?
                    Arrays.asList(author.getDepartmentManage().trim().split(",")):new ArrayList<>();
            if(manages!=null&&manages.size()>0){
                manageAuthors.addAll(manages);
            }
        }

        // Departments are loaded by name; both the ancestor walk and the tree builder see only
        // departments in this list.
        List<SmartDepartment> result = smartDepartmentService.getSmartsByName(name);
        //递归获取权限中父部门数据,并进行去重
        List<String>  newViewAthors = new ArrayList<>();
        List<String>  newManageAthors = new ArrayList<>();
        // If the view ids contain "1", ancestor expansion is skipped and only the granted ids are
        // used.
        if(!viewAuthors.contains("1")){
            for (String view : viewAuthors) {
                //处理只读权限部门
                Optional<SmartDepartment> department = result.stream().filter(e -> e.getId().equals(Integer.valueOf(view))).findFirst();
                if (department != null && department.isPresent() ) {
                    newViewAthors.add(String.valueOf(department.get().getParentId()));
                    List<String> query =  queryAllParentId(department.get().getParentId(),result);
                    newViewAthors.addAll(query);
                }
            }
        }
        // The granted ids themselves are appended after their ancestors.
        newViewAthors.addAll(viewAuthors);
        // Manage ids get the same ancestor expansion, with the same "1" exception.
        if(!manageAuthors.contains("1")){
            for (String manage : manageAuthors) {
                //处理管理权限部门
                Optional<SmartDepartment> department = result.stream().filter(e -> e.getId().equals(Integer.valueOf(manage))).findFirst();
                if (department != null && department.isPresent() ) {
                    newManageAthors.add(String.valueOf(department.get().getParentId()));
                    List<String> query =  queryAllParentId(department.get().getParentId(),result);
                    newManageAthors.addAll(query);
                }
            }
        }
        newManageAthors.addAll(manageAuthors);
        // Overlapping chains add repeated ids; distinct removes them and keeps the order of first
        // appearance.
        newViewAthors = newViewAthors!=null&&newViewAthors.size()>0?newViewAthors.stream().distinct().collect(Collectors.toList()):newViewAthors;
        newManageAthors = newManageAthors!=null&&newManageAthors.size()>0?newManageAthors.stream().distinct().collect(Collectors.toList()):newManageAthors;

        //递归父Id为0的数据
        List<SmartDepartment> zeroResult = result.stream().filter(e -> e.getParentId()==0).collect(Collectors.toList());
        List<DepartmentTreeVo>  departments =  new ArrayList<>();
        // With no name filter, a nested tree grows from the roots; with a filter, a flat list of
        // the permitted matching departments is returned instead.
        if (ObjectUtils.isEmpty(name)) {

            for (SmartDepartment data : zeroResult) {

                long existViewData =newViewAthors==null?0: newViewAthors.stream().filter(e->e.equals(data.getId().toString())).count();
                long existManageData =newManageAthors==null?0: newManageAthors.stream().filter(e->e.equals(data.getId().toString())).count();
                // zeroResult holds only parent id 0, so the last condition is false and no root is
                // skipped here. isManage is 1 only when the root id is in the manage list.
                if(existViewData<=0&&existManageData<=0&&data.getParentId()!=0){
                    continue;
                }
                DepartmentTreeVo newData = DepartmentTreeVo.builder().id(data.getId()).
                                                    name(data.getName()).
                                                    parentId(data.getParentId()).
                                                    isManage(existManageData>0?1:0)
                                                   .build();
                // Children are filtered by permission inside QueryDepartmentTreeRecords.
                List<DepartmentTreeVo> departmentTrees = QueryDepartmentTreeRecords(newData.getId(),result,newViewAthors,newManageAthors);
                newData.setChildren(departmentTrees);
                departments.add(newData);
            }
        }else {

            for(SmartDepartment data : result){
                long existViewData =newViewAthors==null?0: newViewAthors.stream().filter(e->e.equals(data.getId().toString())).count();
                long existManageData =newManageAthors==null?0: newManageAthors.stream().filter(e->e.equals(data.getId().toString())).count();
                // In the filtered branch, a department appears only when its id is in either list,
                // either as a grant or as an added ancestor.
                if(existViewData<=0&&existManageData<=0){
                    continue;
                }
                DepartmentTreeVo newData = DepartmentTreeVo.builder().id(data.getId()).
                                                            name(data.getName()).
                                                            parentId(data.getParentId()).
                                                            isManage(existManageData>0?1:0).build();
                departments.add(newData);
            }

        }

        return CommonResult.ok(departments);
    }

    /**
     * Walks up from parentId through lists and collects each found department's parent id,
     * skipping 0. It stops when an id is not in the list. With 5→2→0 and parentId 5 it returns
     * ["2"]. A cycle in parent ids would recurse until the stack overflows.
     */
    private List<String> queryAllParentId(Integer parentId,List<SmartDepartment> lists){
        List<String> newIds = new ArrayList<>();
        Optional<SmartDepartment> department = lists.stream().filter(e -> e.getId().equals(parentId)).findFirst();
        if (department != null && department.isPresent() ) {

            if(department.get().getParentId() !=0 ){
                newIds.add(String.valueOf(department.get().getParentId()));
            }

            List<String> queryList = queryAllParentId(department.get().getParentId(),lists);
            newIds.addAll(queryList);
        }
        return newIds;
    }

    /**
     * Builds the child nodes of parentID depth-first. A child is kept only when its id is in the
     * view or manage list, and a skipped child drops its whole subtree, which is why ancestors
     * were added to the lists first. isManage is 1 when the id is in the manage list.
     */
    private List<DepartmentTreeVo> QueryDepartmentTreeRecords(Integer parentID,List<SmartDepartment> lists,List<String> viewDatas,List<String> manageDatas) {

        List<DepartmentTreeVo>  newTrees = new ArrayList<>();
        List<SmartDepartment> datas = lists.stream().filter(e->e.getParentId().equals(parentID)).collect(Collectors.toList());
        for (SmartDepartment data : datas) {

            long existViewData =viewDatas==null?0: viewDatas.stream().filter(e->e.equals(data.getId().toString())).count();
            long existManageData =manageDatas==null?0:  manageDatas.stream().filter(e->e.equals(data.getId().toString())).count();
            if(existViewData<=0&&existManageData<=0){
                continue;
            }

            DepartmentTreeVo item  = DepartmentTreeVo.builder().id(data.getId()).
                                                                    parentId(parentID).
                                                                    name(data.getName()).
                                                                    isManage(existManageData>0?1:0).
                                                                     build();
            List<DepartmentTreeVo> news =  QueryDepartmentTreeRecords(item.getId(),lists,viewDatas,manageDatas);
            // Leaves keep the builder's children value instead of getting an empty list.
            if(news==null||news.size()==0){

                newTrees.add(item);
                continue;

            }else {

                item.setChildren(news);
                newTrees.add(item);
            }
        }

        return newTrees;
    }

    /**
     * 获取所有部门学校记录
     * @param name
     * @param userhead
     * @return
     */
    @Override
    @DESRespondSecret(validated = true)
    public CommonResult queryAllDepartmentTree(String name,String userhead){
        //解密登录用户信息
        String userID = AesUtils.decrypt(userhead);
        // Only checks that the decrypted user exists; no authority rows are read, so any valid
        // user sees every loaded department.
        SmartUser operateData = smartUserService.getSmartById(Integer.valueOf(userID));
        if(operateData==null){

            return CommonResult.fail("用户信息不合法，无法查看");
        }

        List<SmartDepartment> result = smartDepartmentService.getSmartsByName(name);

        //递归父Id为0的数据
        List<SmartDepartment> zeroResult = result.stream().filter(e -> e.getParentId()==0).collect(Collectors.toList());
        List<DepartmentTreeVo>  departments =  new ArrayList<>();
        // As in the permission tree, no name gives a nested tree from the roots, and a name gives
        // a flat list of every match.
        if (ObjectUtils.isEmpty(name)) {

            for (SmartDepartment data : zeroResult) {

                // Every node here is flagged manageable.
                DepartmentTreeVo newData = DepartmentTreeVo.builder().id(data.getId()).
                        name(data.getName()).
                        parentId(data.getParentId()).
                        isManage(1)
                        .build();
                List<DepartmentTreeVo> departmentTrees = QueryAllDepartmentTreeRecords(newData.getId(),result);
                newData.setChildren(departmentTrees);
                departments.add(newData);
            }
        }else {

            for(SmartDepartment data : result){

                DepartmentTreeVo newData = DepartmentTreeVo.builder().id(data.getId()).
                        name(data.getName()).
                        parentId(data.getParentId()).
                        isManage(1).build();
                departments.add(newData);
            }

        }

        return CommonResult.ok(departments);
    }

    /**
     * Same depth-first recursion as QueryDepartmentTreeRecords but without filtering, so every
     * department below parentID in the loaded list appears.
     */
    private List<DepartmentTreeVo> QueryAllDepartmentTreeRecords(Integer parentID,List<SmartDepartment> lists) {

        List<DepartmentTreeVo>  newTrees = new ArrayList<>();
        List<SmartDepartment> datas = lists.stream().filter(e->e.getParentId().equals(parentID)).collect(Collectors.toList());
        for (SmartDepartment data : datas) {

                DepartmentTreeVo item  = DepartmentTreeVo.builder().id(data.getId()).
                        parentId(parentID).
                        name(data.getName()).
                        isManage(1).
                        build();
                List<DepartmentTreeVo> news =  QueryAllDepartmentTreeRecords(item.getId(),lists);
                // A node without descendants is added with children left unset.
                if(news==null||news.size()==0){

                    newTrees.add(item);
                    continue;

                }else {

                    item.setChildren(news);
                    newTrees.add(item);
                }

        }

        return newTrees;
    }

}
