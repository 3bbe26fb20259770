/*
 * Reads performance expression definitions from a file and inserts each one as a row of
 * PM_EXPRESSION, binding all thirteen values as parameters.
 */
package com.fennoren.add;

import com.fennoren.entity.PmExperssion;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;
import com.fennoren.util.FileInit;

import java.util.List;

public class AddPmExperssionImpl
{
  /**
   * 从文件读取指标并逐个添加
   * @param args
   */
	
	
	public static void main(String[] args){
		Env.init();
		AddPmExperssionImpl addPmExperssionImpl = new AddPmExperssionImpl();
		List list = FileInit.filePmExperssion();
		for(int i=0;i<list.size();i++)
		{
			addPmExperssionImpl.addPmExperssion((PmExperssion)list.get(i));
		}
		// Clearing the list drops the parsed records once every insert has been issued.
		list.clear();
    System.gc();
	}
	
  /**
   * 添加指标
   * @param pmExperssion
   */
  
  public void addPmExperssion(PmExperssion pmExperssion)
  {
    StringBuffer sb = new StringBuffer();
    sb.append("insert into PM_EXPRESSION ");
    // No column list is given, so the thirteen bound values must follow the table's column order,
    // from the expression id through to class3.
    sb.append("values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    System.out.println(sb.toString());
    ConnOR11.getInstance().update(sb.toString(), pmExperssion.getExperssionid(), pmExperssion.getName(), pmExperssion.getDescr(),
        pmExperssion.getEquation(), pmExperssion.getUnit(), pmExperssion.getCompany(), pmExperssion.getExperssion2id(), pmExperssion.getClass1(),
        pmExperssion.getSubclass1(), pmExperssion.getStatall(), pmExperssion.getClass2(), pmExperssion.getRemark(), pmExperssion.getClass3());
  }
}
