/*
 * Implements HttpHelper by passing each call, with its arguments unchanged, to the injected MyApis
 * service and returning that service's Flowable as is. No request is made, retried, mapped or
 * scheduled here. Subscribing, choosing threads and handling errors all belong to whoever consumes
 * the returned stream. The only state is the single MyApis reference supplied at construction,
 * which every method reads and none modifies. No method relies on another having been called
 * first, so any required order between requests is decided by the callers.
 */
package com.elterel.modules.model.http;

import com.elterel.modules.model.bean.ActivityTaskListBean;
import com.elterel.modules.model.bean.ActivityTaskReplyListBean;
import com.elterel.modules.model.bean.ActivityTaskStatisticsBean;
import com.elterel.modules.model.bean.AlarmBean;
import com.elterel.modules.model.bean.BindFamListBean;
import com.elterel.modules.model.bean.BindManageListBean;
import com.elterel.modules.model.bean.BindStuListBean;
import com.elterel.modules.model.bean.CircleBgBean;
import com.elterel.modules.model.bean.ClassAndStuListBean;
import com.elterel.modules.model.bean.ClassCircleListBean;
import com.elterel.modules.model.bean.ClassInformListBean;
import com.elterel.modules.model.bean.ClassscheduleBean;
import com.elterel.modules.model.bean.ClassscheduleCheckBean;
import com.elterel.modules.model.bean.CourseTeacherListBean;
import com.elterel.modules.model.bean.EZBean;
import com.elterel.modules.model.bean.FamContactBean;
import com.elterel.modules.model.bean.GradeAndStuListBean;
import com.elterel.modules.model.bean.GradeBean;
import com.elterel.modules.model.bean.GrowthRecordBillboardBean;
import com.elterel.modules.model.bean.GrowthRecordListBean;
import com.elterel.modules.model.bean.GrowthRecordStuBean;
import com.elterel.modules.model.bean.HomePageListBean;
import com.elterel.modules.model.bean.HomeWorkDetailsListBean;
import com.elterel.modules.model.bean.HomeWorkListBean;
import com.elterel.modules.model.bean.HomeWorkReplyAnthorityBean;
import com.elterel.modules.model.bean.LeaveMessageBean;
import com.elterel.modules.model.bean.MessageClassStuBean;
import com.elterel.modules.model.bean.MessageTopBean;
import com.elterel.modules.model.bean.PublishedRecipesListBean;
import com.elterel.modules.model.bean.ReadDetailsBean;
import com.elterel.modules.model.bean.RecipesListBean;
import com.elterel.modules.model.bean.SchInfoReadDetailsBean;
import com.elterel.modules.model.bean.SchSysInfoListBean;
import com.elterel.modules.model.bean.ServiceTelBean;
import com.elterel.modules.model.bean.StatisticsDetailListBean;
import com.elterel.modules.model.bean.SubjectBean;
import com.elterel.modules.model.bean.TagBean;
import com.elterel.modules.model.bean.UserContactBean;
import com.elterel.modules.model.bean.VacateItemsBean;
import com.elterel.modules.model.bean.VacateListBean;
import com.elterel.modules.model.bean.WorkPlanListBean;
import com.elterel.modules.model.bean.WorkPlanMainBean;
import com.elterel.modules.model.bean.WorkPlanSelectPersonBean;
import com.elterel.modules.model.http.api.MyApis;
import com.elterel.modules.model.http.response.MyHttpResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit工具类
 */
public class RetrofitHelper implements HttpHelper {

    /**
     * Set once by the constructor and read by every method, and no method reassigns it, so all
     * requests from one instance go through the same MyApis object. If it were null, each method
     * would throw a NullPointerException synchronously at call time instead of emitting an error
     * through a Flowable.
     */
    private MyApis mMyApiService;

    @Inject
    public RetrofitHelper(MyApis myApiService) {
        this.mMyApiService = myApiService;
    }


    /**
     * The query map is handed on as the same reference, not a copy, and is not checked. Its keys
     * and values are whatever the caller put in, and this class does not snapshot them.
     */
    @Override
    public Flowable<MyHttpResponse<ClassCircleListBean>> fetchClassCircleListInfo(Map<String, String> type) {
        return mMyApiService.getClassCircleList(type);
    }

    /**
     * The result is a list of ClassCircleListBean.ResultEntity, the same nested type that appears
     * inside the list fetched above, so code that reads that type can read both results.
     */
    @Override
    public Flowable<MyHttpResponse<List<ClassCircleListBean.ResultEntity>>> appendClassCircle(Map<String, String> map) {
        return mMyApiService.addClassCircle(map);
    }

    /**
     * The mode string and the list of multipart parts are forwarded in that order. Building each
     * MultipartBody.Part, including its form name and media type, is left to the caller. An empty
     * list is forwarded rather than rejected here.
     */
    @Override
    public Flowable<MyHttpResponse<List<String>>> uploadFile(String mode, List<MultipartBody.Part> imgs) {
        return mMyApiService.uploadFile(mode, imgs);
    }

    @Override
    public Flowable<MyHttpResponse<List<ClassCircleListBean.ResultEntity.PraiseEntity>>> praiseClassCircle(Map<String, String> map) {
        return mMyApiService.praiseClassCircle(map);
    }

    /**
     * Deletions like this one take a prebuilt RequestBody instead of a map, so the caller chooses
     * the body's content and media type. The other RequestBody-based delete methods below follow
     * the same pattern.
     */
    @Override
    public Flowable<MyHttpResponse<String>> deleteClassCircle(RequestBody deletebody) {
        return mMyApiService.deleteClassCircle(deletebody);
    }

    /**
     * Comment creation yields a list of ClassCircleListBean.ResultEntity.CommentEntity, the same
     * nested type that appears inside the class-circle list.
     */
    @Override
    public Flowable<MyHttpResponse<List<ClassCircleListBean.ResultEntity.CommentEntity>>> classCircleCommentCreate(Map<String, String> map) {
        return mMyApiService.classCircleCommentCreate(map);
    }

    /**
     * deleteClassCircle yields a String payload, but comment deletion yields a list of strings, so
     * the two delete results need different handling in callers.
     */
    @Override
    public Flowable<MyHttpResponse<List<String>>> deleteClassCircleComment(RequestBody deleteCommentBody) {
        return mMyApiService.deleteClassCircleComment(deleteCommentBody);
    }

    /**
     * No arguments are passed, so this class applies no scoping to a particular user, class or
     * school.
     */
    @Override
    public Flowable<MyHttpResponse<ClassAndStuListBean>> fetchClassAndStuList() {
        return mMyApiService.getClassAndStuList();
    }

    /**
     * The payload type is ClassAndStuListBean, the same as fetchClassAndStuList, even though a
     * different MyApis method is called, so one piece of parsing code can read both results.
     */
    @Override
    public Flowable<MyHttpResponse<ClassAndStuListBean>> getSchAndStuList() {
        return mMyApiService.getSchAndStuList();
    }

    @Override
    public Flowable<MyHttpResponse<GradeAndStuListBean>> getGradeAndStuList() {
        return mMyApiService.getGradeAndStuList();
    }

    @Override
    public Flowable<MyHttpResponse<List<CircleBgBean>>> getCircleBg() {
        return mMyApiService.getCircleBg();
    }

    /**
     * classid is an int here, while most ids elsewhere in this class are Strings. Callers holding
     * the id as text must convert it first. Values reach MyApis in the order classid, remark,
     * backimages.
     */
    @Override
    public Flowable<MyHttpResponse<List<CircleBgBean>>> addCircleBg(int classid, String remark, String backimages) {
        return mMyApiService.addCircleBg(classid,remark,backimages);
    }

    @Override
    public Flowable<MyHttpResponse<ClassInformListBean>> getClassInformList(Map<String, String> typeMap) {
        return mMyApiService.getClassInformList(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<String>> deleteClassInform(RequestBody deletebody) {
        return mMyApiService.deleteClassInform(deletebody);
    }

    /**
     * The types string is forwarded as a separate first argument ahead of the map. addHomeWork,
     * addHomeWorkReply, addClassActivity and addClassActivityReply use the same two-argument
     * shape.
     */
    @Override
    public Flowable<MyHttpResponse<List<ClassInformListBean.ResultBean>>> addClassInform(String types, Map<String, String> map) {
        return mMyApiService.addClassInform(types, map);
    }

    @Override
    public Flowable<MyHttpResponse<List<ClassInformListBean.ResultBean>>> addClassInformRead(Map<String, String> map) {
        return mMyApiService.addClassInformRead(map);
    }

    /**
     * Both parameters are Strings passed by position, so swapping infoserid and readtype at a call
     * site would compile without complaint and send the wrong values.
     */
    @Override
    public Flowable<MyHttpResponse<List<ReadDetailsBean>>> getClassInformReadDetails(String infoserid, String readtype) {
        return mMyApiService.getClassInformReadDetails(infoserid,readtype);
    }

    /**
     * This returns a List of ClassInformListBean. The list fetch above returns a single
     * ClassInformListBean, so a detail result arrives wrapped in a list.
     */
    @Override
    public Flowable<MyHttpResponse<List<ClassInformListBean>>> getClassInformDetails(String serid, String type) {
        return mMyApiService.getClassInformDetails(serid,type);
    }

    @Override
    public Flowable<MyHttpResponse<String>> addClassInformRemind(Map<String, String> map) {
        return mMyApiService.addClassInformRemind(map);
    }

    @Override
    public Flowable<MyHttpResponse<GrowthRecordListBean>> getGrowthRecordList(
            Map<String, String> typeMap) {
        return mMyApiService.getGrowthRecordList(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<String>> deleteGrowthRecord(
            RequestBody deletebody) {
        return mMyApiService.deleteGrowthRecord(deletebody);
    }

    /**
     * Praise creation yields a list of GrowthRecordListBean.ResultBean.PraiseBean, the nested type
     * carried inside growth-record list entries.
     */
    @Override
    public Flowable<MyHttpResponse<List<GrowthRecordListBean.ResultBean.PraiseBean>>> createGrowthRecordPraise(
            Map<String, String> map) {
        return mMyApiService.createGrowthRecordPraise(map);
    }

    /**
     * Comment creation likewise yields the nested CommentBean type from
     * GrowthRecordListBean.ResultBean.
     */
    @Override
    public Flowable<MyHttpResponse<List<GrowthRecordListBean.ResultBean.CommentBean>>> createGrowthRecordComment(
            Map<String, String> map) {
        return mMyApiService.createGrowthRecordComment(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<GrowthRecordListBean.ResultBean>>> addGrowthRecord(
            Map<String, String> typeMap) {
        return mMyApiService.addGrowthRecord(typeMap);
    }

    /**
     * classid is a String here, unlike the int classid taken by addCircleBg.
     */
    @Override
    public Flowable<MyHttpResponse<List<GrowthRecordBillboardBean>>> getGrowthRecordBillboard(String classid) {
        return mMyApiService.getGrowthRecordBillboard(classid);
    }

    @Override
    public Flowable<MyHttpResponse<String>> createGrowthRecordRemind(Map<String, String> typeMap) {
        return mMyApiService.createGrowthRecordRemind(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<String>>> deleteGrowthRecordComment(RequestBody deleteCommentBody) {
        return mMyApiService.deleteGrowthRecordComment(deleteCommentBody);
    }

    /**
     * The map is forwarded untouched, and the reply is a list of GrowthRecordStuBean.
     */
    @Override
    public Flowable<MyHttpResponse<List<GrowthRecordStuBean>>> getStuByCla(Map<String, String> typeMap) {
        return mMyApiService.getStuByCla(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<TagBean>>> getTagList() {
        return mMyApiService.getTagList();
    }

    @Override
    public Flowable<MyHttpResponse<HomeWorkListBean>> getHomeWorkList(Map<String, String> mapList) {
        return mMyApiService.getHomeWorkList(mapList);
    }

    @Override
    public Flowable<MyHttpResponse<String>> deleteHomeWork(RequestBody deletebody) {
        return mMyApiService.deleteHomeWork(deletebody);
    }

    @Override
    public Flowable<MyHttpResponse<List<HomeWorkListBean.ResultBean>>> addHomeWorkRead(Map<String, String> map) {
        return mMyApiService.addHomeWorkRead(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<HomeWorkListBean.ResultBean>>> addHomeWork(String types, Map<String, String> typeMap) {
        return mMyApiService.addHomeWork(types,typeMap);
    }

    /**
     * This yields a list of HomeWorkListBean.ResultBean, the same element type returned by
     * addHomeWorkRead, addHomeWork and updateHomeWork.
     */
    @Override
    public Flowable<MyHttpResponse<List<HomeWorkListBean.ResultBean>>> getHomeWorkDetail(Map<String, String> typeMap) {
        return mMyApiService.getHomeWorkDetail(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<SubjectBean>>> getSubject(String userid) {
        return mMyApiService.getSubject(userid);
    }

    /**
     * workserid and readtype are both Strings passed by position, with the same ordering rule as
     * getClassInformReadDetails.
     */
    @Override
    public Flowable<MyHttpResponse<List<ReadDetailsBean>>> getHomeWorkReadDetails(String workserid, String readtype) {
        return mMyApiService.getHomeWorkReadDetails(workserid,readtype);
    }

    @Override
    public Flowable<MyHttpResponse<HomeWorkDetailsListBean>> getHomeWorkDetailsList(Map<String, String> typeMap) {
        return mMyApiService.getHomeWorkDetailsList(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<HomeWorkDetailsListBean.ResultBean>>> addHomeWorkReply(String types, Map<String, String> map) {
        return mMyApiService.addHomeWorkReply(types,map);
    }

    @Override
    public Flowable<MyHttpResponse<String>> deleteHomeWorkReply(RequestBody deletebody) {
        return mMyApiService.deleteHomeWorkReply(deletebody);
    }

    /**
     * Praise creation yields the nested PraiseBean type of HomeWorkDetailsListBean.ResultBean.
     */
    @Override
    public Flowable<MyHttpResponse<List<HomeWorkDetailsListBean.ResultBean.PraiseBean>>> createHomeWorkReplyPraise(Map<String, String> map) {
        return mMyApiService.createHomeWorkReplyPraise(map);
    }

    /**
     * Comment creation yields the nested CommentBean type of HomeWorkDetailsListBean.ResultBean.
     */
    @Override
    public Flowable<MyHttpResponse<List<HomeWorkDetailsListBean.ResultBean.CommentBean>>> createHomeWorkReplyComment(Map<String, String> map) {
        return mMyApiService.createHomeWorkReplyComment(map);
    }

    /**
     * The reply is a full HomeWorkReplyAnthorityBean rather than the bare String used by the other
     * permission-style calls in this class.
     */
    @Override
    public Flowable<MyHttpResponse<HomeWorkReplyAnthorityBean>> getHomeWorkReplyAnthority(Map<String, String> typemap) {
        return mMyApiService.getHomeWorkReplyAnthority(typemap);
    }

    @Override
    public Flowable<MyHttpResponse<List<String>>> deleteHomeWorkReplyComment(RequestBody deleteCommentBody) {
        return mMyApiService.deleteHomeWorkReplyComment(deleteCommentBody);
    }

    /**
     * updateHomeWork takes only a map, without the separate types argument that addHomeWork takes.
     */
    @Override
    public Flowable<MyHttpResponse<List<HomeWorkListBean.ResultBean>>> updateHomeWork(Map<String, String> map) {
        return mMyApiService.updateHomeWork(map);
    }

    @Override
    public Flowable<MyHttpResponse<String>> addHomeWorkRemind(Map<String, String> map) {
        return mMyApiService.addHomeWorkRemind(map);
    }

    @Override
    public Flowable<MyHttpResponse<CourseTeacherListBean>> getCourseTeacherList(Map<String, String> typeMap) {
        return mMyApiService.getCourseTeacherList(typeMap);
    }

    /**
     * With a String argument, getBindStuList yields BindStuListBean items. The no-argument
     * overload below yields BindManageListBean items, so the overload chosen at the call site
     * decides the element type.
     */
    @Override
    public Flowable<MyHttpResponse<List<BindStuListBean>>> getBindStuList(String invitecode) {
        return mMyApiService.getBindStuList(invitecode);
    }

    @Override
    public Flowable<MyHttpResponse<String>> bindStu(Map<String, String> type) {
        return mMyApiService.bindStu(type);
    }

    @Override
    public Flowable<MyHttpResponse<List<ServiceTelBean>>> getServiceTel() {
        return mMyApiService.getServiceTel();
    }

    @Override
    public Flowable<MyHttpResponse<List<BindManageListBean>>> getBindStuList() {
        return mMyApiService.getBindStuList();
    }

    /**
     * The reply has the same BindManageListBean list type as the no-argument getBindStuList.
     */
    @Override
    public Flowable<MyHttpResponse<List<BindManageListBean>>> cancelAttention(Map<String,String> type) {
        return mMyApiService.cancelAttention(type);
    }

    @Override
    public Flowable<MyHttpResponse<List<BindFamListBean>>> getStuAttentionRate(Map<String,String> type) {
        return mMyApiService.getStuAttentionRate(type);
    }

    @Override
    public Flowable<MyHttpResponse<VacateListBean>> getVacateList(Map<String,String> map) {
        return mMyApiService.getVacateList(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<VacateListBean.ResultBean>>> addVacateStu(Map<String, String> map) {
        return mMyApiService.addVacateStu(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<VacateItemsBean>>> getVacateItems() {
        return mMyApiService.getVacateItems();
    }

    /**
     * The permission result is only a String inside the response. Any interpretation of it happens
     * in the caller.
     */
    @Override
    public Flowable<MyHttpResponse<String>> getVacateCheckPermissions(Map<String, String> typeMap) {
        return mMyApiService.getVacateCheckPermissions(typeMap);
    }

    /**
     * The reply reuses the VacateItemsBean element type returned by getVacateItems.
     */
    @Override
    public Flowable<MyHttpResponse<List<VacateItemsBean>>> checkVacateStu(Map<String, String> map) {
        return mMyApiService.checkVacateStu(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<ClassscheduleBean>>> getClassscheduleList(Map<String, String> map) {
        return mMyApiService.getClassscheduleList(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<ClassscheduleBean>>> addClassschedule(Map<String, String> map) {
        return mMyApiService.addClassschedule(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<ClassscheduleCheckBean>>> getClassschedulePermissions(Map<String, String> map) {
        return mMyApiService.getClassschedulePermissions(map);
    }

    /**
     * userid is an int and time is a String. They are forwarded in that order.
     */
    @Override
    public Flowable<MyHttpResponse<HomePageListBean>> getMessageList(int userid, String time) {
        return mMyApiService.getMessageList(userid,time);
    }

    @Override
    public Flowable<MyHttpResponse<List<RecipesListBean>>> getRecipesList(Map<String, String> typeMap) {
        return mMyApiService.getRecipesList(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<RecipesListBean>>> addRecipes(Map<String, String> typeMap) {
        return mMyApiService.addRecipes(typeMap);
    }

    /**
     * This deletion takes a serid String rather than a RequestBody, so no request body is built
     * for it.
     */
    @Override
    public Flowable<MyHttpResponse<String>> deleteRecipe(String serid) {
        return mMyApiService.deleteRecipe(serid);
    }

    @Override
    public Flowable<MyHttpResponse<String>> getRecipesAddAnthority(String userid) {
        return mMyApiService.getRecipesAddAnthority(userid);
    }

    @Override
    public Flowable<MyHttpResponse<List<PublishedRecipesListBean>>> getPublishedRecipes() {
        return mMyApiService.getPublishedRecipes();
    }

    /**
     * This and the three statistics methods below all yield StatisticsDetailListBean lists. They
     * differ only in which MyApis method is called.
     */
    @Override
    public Flowable<MyHttpResponse<List<StatisticsDetailListBean>>> getStatisticsSchList(Map<String, String> map) {
        return mMyApiService.getStatisticsSchList(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<StatisticsDetailListBean>>> getStatisticsClassOrUserList(Map<String, String> map) {
        return mMyApiService.getStatisticsClassOrUserList(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<StatisticsDetailListBean>>> getStatisticsLeaveList(Map<String, String> map) {
        return mMyApiService.getStatisticsLeaveList(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<StatisticsDetailListBean>>> getStatisticsActivityTaskList(Map<String, String> map) {
        return mMyApiService.getStatisticsActivityTaskList(map);
    }

    @Override
    public Flowable<MyHttpResponse<ActivityTaskListBean>> getClassActivityList(Map<String, String> map) {
        return mMyApiService.getClassActivityList(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<ActivityTaskListBean.ResultBean>>> addClassActivity(String types, Map<String, String> map) {
        return mMyApiService.addClassActivity(types,map);
    }

    /**
     * This is the only deletion that takes a leading string alongside the body. taskType and
     * deletebody are forwarded in that order.
     */
    @Override
    public Flowable<MyHttpResponse<String>> deleteClassActivity(String taskType, RequestBody deletebody) {
        return mMyApiService.deleteClassActivity(taskType,deletebody);
    }

    @Override
    public Flowable<MyHttpResponse<List<ActivityTaskListBean.ResultBean>>> addClassActivityRead(Map<String, String> map) {
        return mMyApiService.addClassActivityRead(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<ReadDetailsBean>>> getClassActivityReadDetails(Map<String, String> typeMap) {
        return mMyApiService.getClassActivityReadDetails(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<String>> getHomeActivityReplyAnthority(Map<String, String> typeMap) {
        return mMyApiService.getHomeActivityReplyAnthority(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<ActivityTaskReplyListBean>> getClassActivityReplyList(Map<String, String> typeMap) {
        return mMyApiService.getClassActivityReplyList(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<ActivityTaskReplyListBean.ResultBean>>> addClassActivityReply(String types, Map<String, String> map) {
        return mMyApiService.addClassActivityReply(types,map);
    }

    @Override
    public Flowable<MyHttpResponse<String>> deleteClassActivityReply(RequestBody deletebody) {
        return mMyApiService.deleteClassActivityReply(deletebody);
    }

    /**
     * Results are typed with ClassCircleListBean's PraiseEntity, shared with praiseClassCircle, so
     * one piece of code can handle praise results for both features.
     */
    @Override
    public Flowable<MyHttpResponse<List<ClassCircleListBean.ResultEntity.PraiseEntity>>> praiseClassActivityReply(Map<String, String> map) {
        return mMyApiService.praiseClassActivityReply(map);
    }

    /**
     * Results reuse ClassCircleListBean's CommentEntity, the same type classCircleCommentCreate
     * returns.
     */
    @Override
    public Flowable<MyHttpResponse<List<ClassCircleListBean.ResultEntity.CommentEntity>>> createClassActivityReplyComment(Map<String, String> map) {
        return mMyApiService.createClassActivityReplyComment(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<String>>> deleteActivityReplyComment(RequestBody deleteCommentBody) {
        return mMyApiService.deleteActivityReplyComment(deleteCommentBody);
    }

    @Override
    public Flowable<MyHttpResponse<String>> addClassActivityReplyRead(Map<String, String> map) {
        return mMyApiService.addClassActivityReplyRead(map);
    }

    /**
     * userid and familyid are both Strings passed by position, so their order at the call site is
     * not checked by the compiler.
     */
    @Override
    public Flowable<MyHttpResponse<String>> getClassActivityReadAnthority(String userid, String familyid) {
        return mMyApiService.getClassActivityReadAnthority(userid,familyid);
    }

    /**
     * getActStats and getTaskStats below share the ActivityTaskStatisticsBean element type and
     * take the same kind of map.
     */
    @Override
    public Flowable<MyHttpResponse<List<ActivityTaskStatisticsBean>>> getActStats(Map<String, String> typeMap) {
        return mMyApiService.getActStats(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<ActivityTaskStatisticsBean>>> getTaskStats(Map<String, String> typeMap) {
        return mMyApiService.getTaskStats(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<ActivityTaskListBean.ResultBean>>> getClassActivityConDetails(Map<String, String> typeMap) {
        return mMyApiService.getClassActivityConDetails(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<SchSysInfoListBean>> getSchoolSysInformList(Map<String, String> typeMap) {
        return mMyApiService.getSchoolSysInformList(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<SchSysInfoListBean.ResultBean>>> createSchoolSysInform(Map<String, String> map) {
        return mMyApiService.createSchoolSysInform(map);
    }

    /**
     * Deletion is keyed by a serid String alone.
     */
    @Override
    public Flowable<MyHttpResponse<String>> deleteSchoolSysInform(String serid) {
        return mMyApiService.deleteSchoolSysInform(serid);
    }

    @Override
    public Flowable<MyHttpResponse<List<SchSysInfoListBean.ResultBean>>> getSchoolSysInformDetail(String serid) {
        return mMyApiService.getSchoolSysInformDetail(serid);
    }

    /**
     * The payload is a single SchInfoReadDetailsBean, not a list as in the other read-details
     * methods.
     */
    @Override
    public Flowable<MyHttpResponse<SchInfoReadDetailsBean>> getSchoolInformReadDetails(Map<String, String> map) {
        return mMyApiService.getSchoolInformReadDetails(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<SchSysInfoListBean.ResultBean>>> addSchoolSysRead(Map<String, String> map) {
        return mMyApiService.addSchoolSysRead(map);
    }

    @Override
    public Flowable<MyHttpResponse<List<GradeBean>>> getGradeList() {
        return mMyApiService.getGradeList();
    }

    /**
     * userid and moduletype are forwarded positionally. The String payload carries the answer.
     */
    @Override
    public Flowable<MyHttpResponse<String>> getSchoolSysAddAnthority(String userid, String moduletype) {
        return mMyApiService.getSchoolSysAddAnthority(userid,moduletype);
    }

    /**
     * This is the only method whose Flowable is not wrapped in MyHttpResponse. An EZBean is
     * emitted directly, so callers must read any status from EZBean itself rather than from a
     * MyHttpResponse wrapper.
     */
    @Override
    public Flowable<EZBean> getEZKeyAndToken(String ename, String token) {
        return mMyApiService.getEZKeyAndToken(ename,token);
    }

    @Override
    public Flowable<MyHttpResponse<List<FamContactBean>>> getFamContact(String schserid, String classserid) {
        return mMyApiService.getFamContact(schserid,classserid);
    }

    @Override
    public Flowable<MyHttpResponse<List<UserContactBean>>> getUserInfoContact(String userid) {
        return mMyApiService.getUserInfoContact(userid);
    }

    /**
     * moduletype and platform are forwarded positionally, and the reply is a String payload.
     */
    @Override
    public Flowable<MyHttpResponse<String>> isOpenSms(String moduletype, String platform) {
        return mMyApiService.isOpenSms(moduletype,platform);
    }

    @Override
    public Flowable<MyHttpResponse<String>> getShareUrl(Map<String, String> typeMap) {
        return mMyApiService.getShareUrl(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<String>> getShareInviteUrl() {
        return mMyApiService.getShareInviteUrl();
    }

    /**
     * A single String argument is forwarded as is. Whatever it combines has to be built by the
     * caller before this call.
     */
    @Override
    public Flowable<MyHttpResponse<WorkPlanMainBean>> getWorkListByYearMonth(String useridAndYearMonth) {
        return mMyApiService.getWorkListByYearMonth(useridAndYearMonth);
    }

    @Override
    public Flowable<MyHttpResponse<String>> addWorkPlan(Map<String, String> typeMap) {
        return mMyApiService.addWorkPlan(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<String>> deleteWorkPlanById(String serid) {
        return mMyApiService.deleteWorkPlanById(serid);
    }

    /**
     * A search with a map yields a WorkPlanListBean. The month-based fetch above yields a
     * WorkPlanMainBean instead.
     */
    @Override
    public Flowable<MyHttpResponse<WorkPlanListBean>> searchWorkPlanList(Map<String, String> typeMap) {
        return mMyApiService.searchWorkPlanList(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<String>> updateWorkPlan(Map<String, String> typeMap) {
        return mMyApiService.updateWorkPlan(typeMap);
    }

    @Override
    public Flowable<MyHttpResponse<List<String>>> getWorkPlanType() {
        return mMyApiService.getWorkPlanType();
    }

    /**
     * No arguments are sent. The reply lists WorkPlanSelectPersonBean entries.
     */
    @Override
    public Flowable<MyHttpResponse<List<WorkPlanSelectPersonBean>>> getGroupsAndUsers() {
        return mMyApiService.getGroupsAndUsers();
    }

    @Override
    public Flowable<MyHttpResponse<List<AlarmBean>>> getWorkPlanRemindList() {
        return mMyApiService.getWorkPlanRemindList();
    }

    /**
     * The payload is a single MessageTopBean. getClassStuList below takes a groupid String and
     * returns a list.
     */
    @Override
    public Flowable<MyHttpResponse<MessageTopBean>> getMessageClaStu() {
        return mMyApiService.getMessageClaStu();
    }

    @Override
    public Flowable<MyHttpResponse<List<MessageClassStuBean>>> getClassStuList(String groupid) {
        return mMyApiService.getClassStuList(groupid);
    }

    /**
     * page and pageCount are forwarded without any bounds check, so zero or negative values reach
     * MyApis unchanged. userid is an int here.
     */
    @Override
    public Flowable<MyHttpResponse<List<LeaveMessageBean>>> getLeaveMsgList(int userid, int page, int pageCount) {
        return mMyApiService.getLeaveMsgList(userid,page,pageCount);
    }

    /**
     * userid is a String here, while getLeaveMsgList takes an int userid. serid is an int, and the
     * response payload is an Integer rather than a String.
     */
    @Override
    public Flowable<MyHttpResponse<Integer>> updateLeaveMsgStatus(String userid, int serid) {
        return mMyApiService.updateLeaveMsgStatus(userid,serid);
    }
}
