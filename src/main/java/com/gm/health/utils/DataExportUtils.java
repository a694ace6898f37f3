/*
 * Writes battery voltage records into a JXL Excel workbook on a background thread and reports a
 * result to a listener on the main thread. The caller sets collectVoltagesBean and then calls
 * execute with an open writable workbook. doInBackground turns each record into a row and writes
 * one sheet per entry of sheets, with a header row from loadTitleData. It then writes and closes
 * the workbook, and onPostExecute hands the result to the listener.
 */
package com.gm.health.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.gm.health.mvp.view.test.PrizeCollectVoltagesBean;
import com.gm.prizemodel.greendao.bean.device.PrizeCollectVoltageBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizeutils.DateUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class DataExportUtils extends AsyncTask<WritableWorkbook, Integer, Integer> {
    private SimpleDateFormat mDateFormat;
    /**
     * Column headers, in the same order as the three values getCollectVoltages puts in each row.
     */
    private String[] collectVoltages = {"Time", "电压", "电量"};
    /**
     * Sheet names; each index is also the sheet's position and its index into the titles and rows
     * lists in saveData.
     */
    private String[] sheets = {"collectVoltages"};
    private String[] boTitles = {"Time", "SpO2"};
    private String[] sleepTitles = {"Time", "status"};

    private Context context;

    public DataExportUtils(Context context, DataExportToolListener outPutExcelListener) {
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gson = new Gson();
        this.listener = outPutExcelListener;
        this.context = context;
    }

    private PrizeCollectVoltagesBean collectVoltagesBean;

    /**
     * This must be set before execute, because getCollectVoltages reads its list without a null
     * check.
     */
    public void setCollectVoltagesBean(PrizeCollectVoltagesBean collectVoltagesBean) {
        this.collectVoltagesBean = collectVoltagesBean;
    }

    public void execute(WritableWorkbook writableWorkbook) {
        super.execute(writableWorkbook);
    }

    @Override
    protected Integer doInBackground(WritableWorkbook... writableWorkbooks) {
        /**
         * collectVoltages
         */
        List<List<List<String>>> lists = new ArrayList<>();
        lists.add(getCollectVoltages(collectVoltagesBean));
        saveData(writableWorkbooks[0], sheets, loadTitleData(), lists);
        // The result is always 0; write failures are only printed.
        return 0;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        if (listener != null)
            listener.onPostExecute(integer);
    }

    /**
     * Each record becomes a row of time string, battery value and percentage with "%" added, so a
     * percentage of 85 appears as "85%".
     */
    private List<List<String>> getCollectVoltages(PrizeCollectVoltagesBean collectVoltagesBean) {
        List<List<String>> lists = new ArrayList<>();
        List<PrizeCollectVoltageBean> list = collectVoltagesBean.getList();
        for (PrizeCollectVoltageBean bean : list) {
            List<String> bodyData = new ArrayList<>();
            bodyData.add(DateUtils.long2Time(bean.getUtc()));
            bodyData.add(bean.getBattery() + "");
            bodyData.add(bean.getPercentage() + "%");
            lists.add(bodyData);
        }
        return lists;
    }

    /**
     * Builds rows of [time string, spo2h] from SpO2 history records.
     */
    private List<List<String>> getBoList(List<Spo2HistoryBean> list) {
        List<List<String>> outLists = new ArrayList<>();
        for (Spo2HistoryBean bean : list) {
            List<String> bodyData = new ArrayList<>();
            bodyData.add(DateUtils.long2Time(bean.utcTime));
            bodyData.add(bean.spo2h + "");
            outLists.add(bodyData);
        }
        return outLists;
    }

    /**
     * Builds rows of [time string, status] from sleep history records.
     */
    private List<List<String>> getSleepList(List<SleepHistoryBean> list) {
        List<List<String>> outList = new ArrayList<>();
        for (SleepHistoryBean bean : list) {
            List<String> bodyData = new ArrayList<>();
            bodyData.add(DateUtils.long2Time(bean.utcTime));
            bodyData.add(bean.status + "");
            outList.add(bodyData);
        }
        return outList;
    }

    /**
     * One header array per sheet, index-aligned with sheets.
     */
    private List<String[]> loadTitleData() {
        List<String[]> titles = new ArrayList<>();
        titles.add(collectVoltages);
        return titles;
    }

    /**
     * The loop bound comes from the sheets field while the indexes go into the parameters, so
     * titles and lists need at least that many entries. close runs in finally, so the workbook is
     * closed even when write fails.
     */
    private void saveData(WritableWorkbook writableWorkbook, String[] sheets, List<String[]> titles, List<List<List<String>>> lists) {
        for (int i = 0; i < this.sheets.length; i++)
            saveSheetData(writableWorkbook, sheets[i], i, titles.get(i), lists.get(i));
        try {
            try {
                writableWorkbook.write();
            } finally {
                writableWorkbook.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Headers fill row 0, and data row i goes to sheet row i+1 at column j, so the first record
     * fills row 1, columns 0 to 2. A WriteException ends the sheet at that cell and keeps the
     * cells already added.
     */
    private void saveSheetData(WritableWorkbook writableWorkbook, String sheetTitle, int page, String[] titles, List<List<String>> list) {
        WritableSheet sheet;
        try {
            sheet = writableWorkbook.createSheet(sheetTitle, page);
            for (int i = 0; i < titles.length; i++)
                sheet.addCell(new Label(i, 0, titles[i]));

            for (int i = 0; i < list.size(); i++) {
                List<String> datas = list.get(i);
                for (int j = 0; j < datas.size(); j++) {
                    String data = datas.get(j);
                    sheet.addCell(new Label(j, i + 1, data));
                }
            }
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private DataExportToolListener listener;
    private Gson gson;

    /**
     * Called on the main thread with the value doInBackground returned.
     */
    public interface DataExportToolListener {
        void onPostExecute(Integer result);
    }
}
