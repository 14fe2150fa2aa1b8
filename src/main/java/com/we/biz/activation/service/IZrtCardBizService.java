/*
 * Lookups by card value, bulk card creation for a school, import of comma-separated lines from the
 * request body, and paged listings by area or school; import can fail while reading that body.
 */
package com.we.biz.activation.service;

import com.we.base.activation.param.CardSearchParam;
import com.we.core.db.page.Page;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

public interface IZrtCardBizService {

    Object getActiveCard(CardSearchParam param);

    Object getActiveCardMore(CardSearchParam param);

    int openCardToSchool(long schoolId, int number);

    Page getActiveCodeStatistcs(Page page, String areaCode, String filterKey);

    int activeCodeImport(HttpServletRequest request) throws IOException;

    Page getSchoolActivedCode(Page page, long schoolId, String plateType, int activeStatus, String startTime, String endTime);
}
