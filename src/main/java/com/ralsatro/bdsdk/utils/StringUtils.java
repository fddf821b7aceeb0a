/*
 * Static text helpers with no shared state: number formatting in units of ten thousand,
 * query-string parsing, list chunking, HTML stripping, phone masking, URL building and fixed
 * code-to-label tables. Each method works only on its own arguments, and JobType and JobTypeString
 * map the same thirteen labels in opposite directions.
 */
package com.ralsatro.bdsdk.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <br>String处理类
 */
public class StringUtils {
    /**
     * delHTMLTag applies the four patterns in this order, and the lazy [\s\S]*? body ends each
     * match at the first closing tag.
     */
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    private static final String REGEX_STYLE  = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    private static final String REGEX_HTML   = "<[^>]+>";
    /**
     * Matches any whitespace, empty matches included, so every space, tab and newline is removed,
     * even between words.
     */
    private static final String REGEX_SPACE  = "\\s*|\t|\r|\n";

    /**
     * <br>将预算换为String
     */
    public static String budgetToString(long src){
        // Divides by 10000 before formatting, so 25000 becomes 2.5 and then "2.5".
        return floatToString((float) (src/10000.0));
    }

    public static String floatToString(float src){
        // The pattern has no digit before the point, so 0.5 formats as ".5" and the next line adds
        // the "0". One decimal is kept, so 1.2345 gives "1.2".
        DecimalFormat df = new DecimalFormat("#.0");
        String data = df.format(src);
        return (data.startsWith(".") ? "0" + data: data);
    }

    public static String floatToString2(int src){
        String data="";
        // Only values strictly above 10000 are scaled: 15000 gives "1.5万" and 20000 gives "2.0万",
        // while 10000 stays "10000".
        if(src>10000)
        {

            Float min = Float.valueOf(src);
            BigDecimal bd = new BigDecimal((min/10000.0f));
            // Rounds half up to one decimal, but the BigDecimal is built from a float quotient, so
            // it carries float precision.
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            data = bd.doubleValue() + "万";

        }
        else {
            data=src+"";
        }
       return data;
    }

    /**
     * <br>url=参数1&参数2...
     * <br>将参数拆分为map
     */
    public static Map<String, String> stringToMap(String result) {
        Map<String, String> paramMap = new HashMap<>();
        // A string without "&" gives an empty map, even a single "a=1" pair.
        if (!TextUtils.isEmpty(result) && result.contains("&")) {
            String[] strarray = result.split("&");
            for (int i = 0; i < strarray.length; i++) {
                if (!TextUtils.isEmpty(strarray[i]) && strarray[i].contains("=")) {
                    // With limit -1 an empty value is kept, so "a=" maps a to "". For "a=b=c" only
                    // "b" is kept, and a repeated key keeps its last value.
                    String[] str = strarray[i].split("=", -1);
                    paramMap.put(str[0], str[1]);
                }
            }
        }
        return paramMap;
    }
    public static String splitUrlWithPid(String url) {
        if(!TextUtils.isEmpty(url) && url.contains("www.catalog.example/product")) {
            // Expects at least three dash-separated parts and returns the third.
            String[] idData=url.split("-");

            return  idData[2];
        }
        return "";
    }

    public static String spliceCombinationId(int combinationType,int combinationPijianId,long combinationId){
          // Type 1, id 2 and combination 3 give "1-2-3".
          return combinationType+"-"+combinationPijianId+"-"+combinationId;
    }

    public static <T> List<List<T>> splitList(List<T> list, int length) {
        List<List<T>> resultList = new ArrayList<>();
        List<T> listParts = null;
        for (int i = 0; i < list.size(); i++) {
            // A new chunk starts at every multiple of length, so 5 items with length 2 give
            // [[a,b],[c,d],[e]]. length must be positive.
            if (i % length == 0) {
                listParts = new ArrayList<T>();
                resultList.add(listParts);
            }
            listParts.add(list.get(i));
        }
        return resultList;
    }

    public static String delHTMLTag(String htmlStr) {
        // Script and style blocks are removed first along with their contents, because the generic
        // tag pattern would remove only their tags and leave the code text behind. Whitespace is
        // removed last.
        Pattern p_script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll("");

        Pattern p_style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll("");

        Pattern p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll("");

        Pattern p_space = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        Matcher m_space = p_space.matcher(htmlStr);
        htmlStr = m_space.replaceAll("");

        return htmlStr.trim();
    }

    /**
     * Keeps characters 0-2 and 7-10, so "12345678901" becomes "123****8901". Input shorter than 11
     * characters throws.
     */
    public static String secretPhoneString(String data){
        return data.substring(0,3)+"****"+data.substring(7,11);
    }

    public static int JobType(String data){
        // Inverse of JobTypeString. An unknown label returns 0.
        switch(data){
            case "设计师":
                return 1;
            case "产品/运营":
                return 2;
            case "市场/公关/销售人员":
                return 3;
            case "高管/管理人员":
                return 4;
            case "人力资源":
                return 5;
            case "客服人员":
                return 6;
            case "行政/后勤人员":
                return 7;
            case "财务/审计人员":
                return 8;
            case "技术/研发人员":
                return 9;
            case "教师":
                return 10;
            case "学生":
                return 11;
            case "自由职业者":
                return 12;
            case "其他":
                return 13;
        }
        return  0;
    }

    public static String splitWebUrl(long pid){
          return "https://m.reviews.example/w_commentlistepf-"+pid+".html?cpn=1&ot=1";
    }

    public static String splitWebUrl(long pid,long commentid,String memberId){
        return "https://m.reviews.example/w_commentDetailepf-"+pid+"-"+commentid+".html"+"?"+"mid="+memberId;
    }

    public static String splitProductDeatilWebUrl(long productId){
        return "https://m.catalog.example/wap_productDetailPicEpf.action?productId="+productId;
    }

    public static Long roundPrice(double price,long number){
        BigDecimal roundPrice=new BigDecimal(price);
        BigDecimal weight=new BigDecimal(number);
        // Multiplies by number and then divides back, rounding half up to a whole value. Price 2.5
        // with number 4 gives 10 / 4 = 2.5, so 3. A number of 0 throws ArithmeticException.
        return roundPrice.multiply(weight).divide(weight,0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    //商品类型--预留接口
    public static String GoodType(int data){
        return "";
    }
    //物流类型--预留接口
    public static String LogisticsType(int data){

        return "运费";
    }

    //退货原因
    public static String ReasonType(int data){

        // Any code other than 1 or 2 gives an empty string.
        switch(data)
        {
            case 1:
                return "改变需求";
            case 2:
                return "质量问题";
            default:
                return "";
        }
    }


    public static String SexTypeString(int data){

        switch(data)
        {
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "";
        }
    }


    //审核状态
    public static String RecorderState(int data){

        // Codes 2, 4, 5 and 7 share one label, so the text can't be turned back into a single
        // code.
        switch(data)
        {
            case 1:
                return "待审核";
            case 2:
                return "待处理";
            case 3:
                return "申请不通过";
            case 4:
                return "待处理";
            case 5:
                return "待处理";
            case 6:
                return "退款成功";
            case 7:
                return "待处理";
            default:
                return "";
        }
    }

    //物流状态
    public static String ReturnState(int data){

        // Codes 2 to 4 share one label, and any code not matched gives an empty string.
        switch(data)
        {
            case 1:
                return "未发货";
            case 2:
                return "已发货";
            case 3:
                return "已发货";
            case 4:
                return "已发货";
            case 5:
                return "全部退货";
            default:
                return "";
        }
    }

    public static String getApartmentType(int type) {
        // Maps 1 to 6 to single numeral characters, and anything else to an empty string.
        switch( type ) {

            case 1:
                return "一";

            case 2:
                return "二";

            case 3:
                return "三";

            case 4:
                return "四";

            case 5:
                return "五";

            case 6:
                return "六";

            default:
                return "";
        }
    }

    public static String JobTypeString(int data){

        // Codes 1 to 13 match the labels JobType reads, so JobType(JobTypeString(n)) returns n for
        // those codes.
        switch(data)
        {
            case 1:
                return "设计师";
            case 2:
                return "产品/运营";
            case 3:
                return "市场/公关/销售人员";
            case 4:
                return "高管/管理人员";
            case 5:
                return "人力资源";
            case 6:
                return "客服人员";
            case 7:
                return "行政/后勤人员";
            case 8:
                return "财务/审计人员";
            case 9:
                return "技术/研发人员";
            case 10:
                return "教师";
            case 11:
                return "学生";
            case 12:
                return "自由职业者";
            case 13:
                return "其他";

        }
        return  "";
    }
}
