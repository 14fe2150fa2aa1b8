/*
 * Exposes activation card and activation code operations over HTTP under /activation/card. Each
 * handler passes its bound arguments straight to one of two injected services and returns that
 * service's result as the response body. Card lookups, opening cards for a school, statistics,
 * upload import and per-school code paging go to the business service. Status updates, plate type
 * lookup and the general code page go to the base service.
 */
package com.we.base.activation.web;

import com.we.base.activation.param.CardSearchParam;
import com.we.base.activation.service.IZrtCardBaseService;
import com.we.biz.activation.service.IZrtCardBizService;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/activation/card")
public class ZrtCardController {

    @Autowired
    private IZrtCardBizService zrtCardBizService;

    @Autowired
    private IZrtCardBaseService zrtCardBaseService;

    /**
     * 获取实体码详情
     *
     * @param param 入参: card
     */
    @ResponseBody
    @PostMapping("/get-active-card")
    public Object getActiveCard(@RequestBody CardSearchParam param) {
        // The JSON request body is deserialized into CardSearchParam before the service is called.
        return zrtCardBizService.getActiveCard(param);
    }

    /**
     * 获取虚拟码详情
     */
    @ResponseBody
    @PostMapping("/get-active-card-more")
    public Object getActiveCardMore(@RequestBody CardSearchParam param) {
        return zrtCardBizService.getActiveCardMore(param);
    }

    /**
     * 更新实体码激活状态
     *
     * @param macCode 入参: macCode
     */
    @ResponseBody
    @GetMapping("/update-active-status")
    public Object updateActiveStatus(String macCode) {
        // macCode is bound from the query parameter of the same name, and it reaches the service
        // as null when that parameter is absent.
        return zrtCardBaseService.updateActiveStatus(macCode);
    }

    /**
     * 更新激活码状态
     *
     * @param activeCode 入参: activeCode
     */
    @ResponseBody
    @GetMapping("/update-code-status")
    public Object updateCodeStatus(String activeCode) {
        return zrtCardBaseService.updateCodeStatus(activeCode);
    }

    /**
     * 给某个学校开通一定数量的学生卡
     *
     * @param schoolId 学校id
     * @param number   开通数量
     */
    @GetMapping("/open-card-to-school")
    @ResponseBody
    public Object openCardToSchool(long schoolId, int number) {
        // Both values come from query parameters, and both are primitives, so a request missing
        // either one fails during binding before the service is reached.
        return zrtCardBizService.openCardToSchool(schoolId, number);
    }

    /**
     * 获取激活码统计情况
     *
     * @param page      分页工具
     * @param areaCode  地区id
     * @param filterKey 查詢關鍵字
     */
    @GetMapping("/get-active-code-statistcs")
    @ResponseBody
    @Pagination
    public Object getActiveCodeStatistcs(Page page, String areaCode, String filterKey) {
        // Page is resolved from the request, while areaCode and filterKey arrive as null when they
        // are omitted.
        return zrtCardBizService.getActiveCodeStatistcs(page, areaCode, filterKey);
    }

    /**
     * 获取激活码的板块类型
     *
     * @param schoolId 学校id
     */
    @GetMapping("/get-plate-type")
    @ResponseBody
    public Object getPlateType(long schoolId) {
        return zrtCardBaseService.getPlateType(schoolId);
    }

    /**
     * 从上传的请求中导入激活码
     */
    @PostMapping("/active-card-import")
    @ResponseBody
    public Object activeCodeImport(HttpServletRequest request) throws IOException {
        // The raw servlet request is handed over whole so the service can read the uploaded
        // content itself, and any IOException from that read propagates out of this handler.
        return zrtCardBizService.activeCodeImport(request);
    }

    /**
     * 分页查询激活码
     */
    @ResponseBody
    @Pagination
    @GetMapping("/get-active-code-page")
    public Object getActiveCodePage(Page page, int activeStatus, String startTime, String endTime) {
        // activeStatus is a primitive int, so it must be present, while startTime and endTime are
        // passed through as unparsed strings.
        return zrtCardBaseService.getActiveCodePage(page, activeStatus, startTime, endTime);
    }

    /**
     * 分页查询某个学校的激活码
     */
    @GetMapping("/get-school-active-code")
    @ResponseBody
    @Pagination
    public Object getSchoolActivedCodePage(Page page, long schoolId, String plateType, int activeStatus, String startTime, String endTime) {
        // The same binding rules apply as for the general code page, and schoolId is also required
        // because it is a primitive long.
        return zrtCardBizService.getSchoolActivedCode(page, schoolId, plateType, activeStatus, startTime, endTime);
    }
}
