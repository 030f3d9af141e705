/*
 * Shared static values for the app: display labels for the match-betting plays, dice-combination
 * lookup tables for the K3 plays, play and lottery names, status strings and a few session fields.
 * Every field is public static and none is final, so any code can reassign one and the change is
 * seen everywhere. The label arrays are read by index, so the order of entries carries meaning.
 */
package britenex.Model;

public class Const {
    /**
     * These four have no initializer, so each is null until other code assigns it.
     */
    public static String FaceImageCode;
    public static String Code;
    public static String Name;
    public static String UserId;

    public static String[] JCZQ_spf = new String[] {"胜","平","负"};
    public static String[] JCZQ_rqspf=new String[] {"让胜","让平","让负"};
    public static String[] JCZQ_bqc=new String[] {"胜胜","胜平","胜负","平胜","平平","平负","负胜","负平","负负"};
    /**
     * 31 score labels in three blocks: 12 win scores plus the other-win label, then 4 draws plus
     * other-draw, then 12 loss scores plus other-loss. BJDC_bf below uses the same layout with
     * blocks of 10, 5 and 10.
     */
    public static String[] JCZQ_bf=new String[] {"1:0","2:0","2:1","3:0","3:1","3:2","4:0","4:1","4:2","5:0","5:1","5:2","胜其他","0:0","1:1","2:2","3:3","平其他","0:1","0:2","1:2","0:3","1:3","2:3","0:4","1:4","2:4","0:5","1:5","2:5","负其他"};
    public static String[] JCZQ_zjq=new String[] {"0球","1球","2球","3球","4球","5球","6球","7+球"};
    public static String[] JCLQ_sf=new String[] {"客胜","主胜"};
    public static String[] JCLQ_rfsf=new String[] {"让分客胜","让分主胜" };
    public static String[] JCLQ_dxf=new String[] {"大","小"};
    /**
     * Holds the same 12 margin labels as JCLQ_sfc2 but interleaved, away then home for each band.
     * JCLQ_sfc2 lists all six away bands first, so an index is only valid against the array it
     * came from.
     */
    public static String[] JCLQ_sfc=new String[] {"客胜1-5分","主胜1-5分","客胜6-10分","主胜6-10分","客胜11-15分","主胜11-15分","客胜16-20分","主胜16-20分","客胜21-25分","主胜21-25分","客胜26分以上","主胜26分以上"};
    public static String[] JCLQ_sfc2=new String[] {"客胜1-5分","客胜6-10分","客胜11-15分","客胜16-20分","客胜21-25分","客胜26分以上","主胜1-5分","主胜6-10分","主胜11-15分","主胜16-20分","主胜21-25分","主胜26分以上"};
    public static String[] BJDC_jq=new String[] {"0球","1球","2球","3球","4球","5球","6球","7+球"};
    public static String[] BJDC_bf=new String[] {"1:0","2:0","2:1","3:0","3:1","3:2","4:0","4:1","4:2","胜其它","0:0","1:1","2:2","3:3","平其它","0:1","0:2","1:2","0:3","1:3","2:3","0:4","1:4","2:4","负其它"};
    public static String[] BJDC_bqc=new String[] {"胜胜","胜平","胜负","平胜","平平","平负","负胜","负平","负负"};
    public static String[] BJDC_sxds=new String[] {"上单","上双","下单","下双"};

    public static String LottryId = "LotteryID";
    public static String PlayName = "PlayName";

    /**
     * Parallel to JcPlayId: both have 10 entries and JcPlay[i] names the id JcPlayId[i], so any
     * insert or removal must be made in both.
     */
    public static String[] JcPlay={"二选一","胜平负","让球胜平负","总进球","比分","半全场","胜负","让分胜负","胜分差","大小分"};
    public static String[] JcPlayId={"7207","7206","7201","7203","7204","7202","7301","7302","7303","7304"};

    /**
     * Index i lists the pair-plus-single combinations whose dice sum to i+4, each written as pair,
     * '#', single die. For example, entry 0 is 11#2 (1+1+2=4) and entry 13 is 66#5 (17).
     */
    public static String[] K3_ETHHZ = new String[]{"11#2","11#3,22#1","11#4","11#5,33#1,22#3","11#6,22#4,33#2","44#1,22#5","22#6,44#2,33#4","55#1,33#5,44#3","55#2,33#6","66#1,55#3,44#5","66#2,44#6,55#4","66#3","66#4,55#6","66#5"};
    /**
     * Index i lists the pair combinations whose span (largest die minus smallest) is i+1. For
     * example, 11#2 spans 1 at index 0 and 11#6 spans 5 at index 4.
     */
    public static String[] K3_ETHKD = new String[]{"11#2,22#1,22#3,33#2,33#4,44#3,44#5,55#4,55#6,66#5","11#3,33#1,22#4,44#2,33#5,55#3,44#6,66#4","11#4,44#1,22#5,55#2,33#6,66#3","11#5,55#1,22#6,66#2","11#6,66#1"};
    /**
     * Indexed like K3_XT: index 0 (two odd, one even) starts with 11#2 and index 6 (all big) with
     * 44#5.
     */
    public static String[] K3_ETHXT = new String[]{"11#2,11#4,11#6,33#2,33#4,33#6,55#2,55#4,55#6","22#1,22#3,22#5,44#1,44#3,44#5,66#1,66#3,66#5","11#3,33#1,33#5,55#3,11#5,55#1","22#4,44#2,44#6,66#4,22#6,66#2","44#1,44#2,44#3,55#1,55#2,55#3,66#1,66#2,66#3","11#4,11#5,11#6,22#4,22#5,22#6,33#4,33#5,33#6","44#5,55#4,44#6,66#4,55#6,66#5","11#2,22#1,11#3,33#1,22#3,33#2"};
    /**
     * Three-different combinations grouped by sum, with index i holding sum i+6 and alternatives
     * joined by '|'. For example, 1,2,3 is at index 0 and 4,5,6 (15) at index 9.
     */
    public static String[] K3_SBTHZ = new String[]{"1,2,3","1,2,4","1,2,5|1,3,4","1,2,6|1,3,5|2,3,4","1,3,6|1,4,5|2,3,5","1,4,6|2,3,6|2,4,5","1,5,6|2,4,6|3,4,5","2,5,6|3,4,6","3,5,6","4,5,6"};
    /**
     * Index i holds span i+2: 1,2,3 spans 2 at index 0 and 1,5,6 spans 5 at index 3.
     */
    public static String[] K3_SBTKD = new String[]{"1,2,3|2,3,4|3,4,5|4,5,6","1,2,4|1,3,4|2,3,5|2,4,5|3,4,6|3,5,6","1,2,5|1,3,5|1,4,5|2,3,6|2,4,6|2,5,6","1,2,6|1,3,6|1,4,6|1,5,6"};
    /**
     * Indexed like K3_XT: index 2 (all odd) holds only 1,3,5 and index 7 (all small) only 1,2,3.
     */
    public static String[] K3_SBTXT = new String[]{"1,2,3|1,3,4|1,3,6|2,3,5|3,4,5|3,5,6|1,2,5|1,4,5|1,5,6","1,2,4|2,3,4|2,4,5|1,4,6|3,4,6|4,5,6|1,2,6|2,3,6|2,5,6","1,3,5","2,4,6","1,4,5|2,4,5|3,4,5|1,5,6|2,5,6|3,5,6|1,4,6|2,4,6|3,4,6","1,3,4|1,3,5|1,3,6|2,3,4|2,3,5|2,3,6|1,2,4|1,2,5|1,2,6","4,5,6","1,2,3"};
    /**
     * K3_ETHXT and K3_SBTXT follow this order, so reordering it breaks both.
     */
    public static String[] K3_XT = new String[]{"两奇一偶","两偶一奇","全奇","全偶","两大一小","两小一大","全大","全小"};


    public static int CPS_ID = 9736;
    public static String CPS_STR = "ydniu";
    public static String UnClik = "UNCLICK";

    public static String MATCH_ALL = "MATCH_ALL";
    public static String UN_START = "UNSTART";
    public static String PLAYING_GAMES = "PLAYLING";
    public static String END_MATCH = "ENDMATCH";
    //观看赛事的字符
    public static String WATCH_GAME = "WATCH_GAME";
    public static int SCORES_INDEX = 0;

    public static String STATE_FAILURE = "Failure";
    public static String STATE_SUCCESS = "Success";
    public static String STATE_EXCEPTION = "Exception";
    public static String STATE_NO_DATA = "No_Data";


    /*快3玩法*/
    public static String ETH_FX = "二同号复选";
    public static String EBT = "二不同";
    public static String STH_DX = "三同号单选";
    public static String HZ = "和值";
    public static String ETH_DX = "二同号单选";
    public static String SBT = "三不同";

    public static boolean IsRegiest = false;


    public static int REPLY_INPUT_STATE = 0; //红包消息输入框状态。0的时候是评论状态，1的时候是发送红说消息状态
    public static long REPLY_TagId = 0; //回复谁的id
    public static int TalkCount = 0; //点赞的数
    public static boolean IsTalkPage = false; //判断是不是从评论页面跳出
    public static String [] K3_Province={"江苏快3","吉林快3","安徽快3","广西快3","湖北快3","福建快3","河北快3","上海快3","青海快3","贵州快3","内蒙快3","甘肃快3","北京快3","河南快3"};
    public static int CHECK_COUNT = 15;

    public static String LotName_JSK3 = "江苏快三";
    public static String LotName_JLK3 = "吉林快三";
    public static String LotName_AHK3 = "安徽快三";
    public static String LotName_HBK3 = "湖北快三";
    public static String LotName_GXK3 = "淘宝快三";
    public static String LotName_ZJKLC = "浙江快乐彩";
    public static String LotName_SYYDJ = "十一运夺金";
    public static String LotName_GD11x5 = "广东11选5";
    public static String LotName_JX11x5 = "江西11选5";
    public static String LotName_SH11x5 = "上海11选5";

}
