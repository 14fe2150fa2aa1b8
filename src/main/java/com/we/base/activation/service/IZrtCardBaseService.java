/*
 * Marks cards active, lists a school's plate types and pages cards by status and time.
 */
package com.we.base.activation.service;

import com.we.core.db.page.Page;

public interface IZrtCardBaseService {

    int updateActiveStatus(String macCode);

    int updateCodeStatus(String activeCode);

    Object getPlateType(long schoolId);

    Page getActiveCodePage(Page page, int activeStatus, String startTime, String endTime);
}
