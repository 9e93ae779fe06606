/*
 * Contract for creating accounts from a supplied list of SubsidiaryInfo entries.
 */
package com.cy.yyjia.mobilegameh5.zhe28.interfaces;

import com.cy.yyjia.mobilegameh5.zhe28.bean.SubsidiaryInfo;

import java.util.List;

public interface AccountMgr {

     void createAccount(List<SubsidiaryInfo> subsidiaryInfoList);
}
