/*
 * Holds integer codes for lotteries and their play types as compile-time constants; the class has
 * no methods and no instance state. Most play-type codes are the lottery id times 100 plus a small
 * suffix, and suffix 00 marks a mixed play, so 7205 belongs to lottery 72 and 3900 to lottery 39.
 * Each field is a static final int with a constant initializer, so the compiler copies its value
 * into every class that reads it. After changing a number, recompile all callers.
 */
package britenex.Model;

public class T_PlayTypes{
	
	/**
	 * Lottery ids. Several of them serve as the hundreds prefix of their play-type codes further
	 * down. For example, id 13 gives codes 1300 to 1302.
	 */
	static public final int scjq_Lotteryid = 2;
	static public final int qxc_Lotteryid = 3;
	static public final int qlc_Lotteryid = 13;
	static public final int lcbq_Lotteryid = 15;
	static public final int pl3_Lotteryid = 63;
	static public final int pl5_Lotteryid = 64;
	static public final int dlt_Lotteryid = 39;
	public static final int fc3d_Lotteryid = 6; //福彩3d
	public static final int jczq_Lotteryid = 72;//竟彩足球
	public static final int bjdc_Lotteryid = 45;//北单、北京单场
	public static final int jx11x5_Lotteryid = 70;//新11选5
	public static final int syydj_Lotteryid = 62;//十一运夺金
	public static final int jxssc_Lotteryid = 61;//江西时时彩
	public static final int cqssc_Lotteryid = 28;//重庆时时彩
	public static final int ssl_Lotteryid = 29;//上海时时乐
	public static final int jclq_Lotteryid = 73;//竟彩篮球
	public static final int ssq_Lotteryid = 5;       //福彩双色球
	public static final int zcsf_Lotteryid = 74; //老的胜负彩和任选九合一
	public static final int rx9c_Lotteryid=75;//现在的胜负彩
	public static final int qlc_fs = 1302;
	public static final int qlc_hh = 1300;
	public static final int qlc_ds = 1301; 
	/**
	 * Football play codes 7201 to 7207 sit under lottery id 72. The basketball codes that follow
	 * sit under 73 in the same way.
	 */
	public static final int jczq_rqspf = 7201;//让球胜平负
	public static final int jczq_bf = 7202; //比分
	public static final int jczq_zjq = 7203; //总进球
	public static final int jczq_bqc = 7204;//半全场
	public static final int jczq_hhgg = 7205; //混合过关
	public static final int jczq_spf = 7206; //胜平负
	public static final int jczq_exy = 7207;

	//混合投注的传当总进球、让球胜平负、比分、半全场的任一方案为混合投注方案。
	public static final int jclq_sf=7301;//竞篮胜负
	public static final int jclq_rfsf=7302;//竞篮让分胜负
	public static final int jclq_sfc=7303;//竞篮胜分差
	public static final int jclq_dxf=7304;//竞篮大小分
	public static final int jclq_ht=7305;//竞篮混投
	public static final int gd11x5_Lotteryid = 78;//广东11选5
	
	
	/**
	 * Five K3 families (ids 84, 85, 86, 89, 90) share one layout: code = id*100 + suffix, with hz
	 * 01, 2thdx 02, 2thfx 03, 2bth 04, dt_2bth 05, 3thdx 06, 3thtx 07, 3lhtx 08, 3bth 09, dt_3bth
	 * 10. Moving a play to another family is code - oldId*100 + newId*100. For example, 8403 moved
	 * to the id-86 family gives 8603.
	 */
	public static final int k3_Lotteryid = 84;
	public static final int k3_hz = 8401;
	
	public static final int k3_2thdx = 8402;//二同号单选
	public static final int k3_2thfx = 8403;//二同号复选
	public static final int k3_dt_2bth = 8405;//胆拖二同号
	
	public static final int k3_3bth = 8409;//三不同号
	public static final int k3_3thtx = 8407;//三同号通选
	public static final int k3_3lhtx = 8408;//三连号通选
	public static final int k3_3thdx = 8406;//三同号单选
	public static final int k3_dt_3bth = 8410;//胆拖三不同号
	
	public static final int k3_2bth = 8404;//二不同号

	
	/**
	 * Prefix 85, with the same suffixes as the id-84 block.
	 */
	public static final int k3ah_Lotteryid = 85;
	public static final int k3ah_hz = 8501;
	
	public static final int k3ah_2thdx = 8502;//二同号单选
	public static final int k3ah_2thfx = 8503;//二同号复选
	public static final int k3ah_dt_2bth = 8505;//胆拖二同号
	
	public static final int k3ah_3bth = 8509;//三不同号
	public static final int k3ah_3thtx = 8507;//三同号通选
	public static final int k3ah_3lhtx = 8508;//三连号通选
	public static final int k3ah_3thdx = 8506;//三同号单选
	public static final int k3ah_dt_3bth = 8510;//胆拖三不同号
	public static final int k3ah_2bth = 8504;//二不同号

	
	/**
	 * Prefix 86, with the same suffixes as the id-84 block.
	 */
	public static final int k3js_Lotteryid = 86;
	public static final int k3js_hz = 8601;
	
	public static final int k3js_2thdx = 8602;//二同号单选
	public static final int k3js_2thfx = 8603;//二同号复选
	public static final int k3js_dt_2bth = 8605;//胆拖二同号
	
	public static final int k3js_3bth = 8609;//三不同号
	public static final int k3js_3thtx = 8607;//三同号通选
	public static final int k3js_3lhtx = 8608;//三连号通选
	public static final int k3js_3thdx = 8606;//三同号单选
	public static final int k3js_dt_3bth = 8610;//胆拖三不同号
	public static final int k3js_2bth = 8604;//二不同号

	
	/**
	 * Prefix 89, with the same suffixes as the id-84 block.
	 */
	public static final int k3tb_Lotteryid = 89;
	public static final int k3tb_hz = 8901;
	
	public static final int k3tb_2thdx = 8902;//二同号单选
	public static final int k3tb_2thfx = 8903;//二同号复选
	public static final int k3tb_dt_2bth = 8905;//胆拖二同号
	
	public static final int k3tb_3bth = 8909;//三不同号
	public static final int k3tb_3thtx = 8907;//三同号通选
	public static final int k3tb_3lhtx = 8908;//三连号通选
	public static final int k3tb_3thdx = 8906;//三同号单选
	public static final int k3tb_dt_3bth = 8910;//胆拖三不同号
	public static final int k3tb_2bth = 8904;//二不同号

	
	/**
	 * Prefix 90, with the same suffixes as the id-84 block.
	 */
	public static final int k3hb_Lotteryid = 90;
	public static final int k3hb_hz = 9001;
	
	public static final int k3hb_2thdx = 9002;//二同号单选
	public static final int k3hb_2thfx = 9003;//二同号复选
	public static final int k3hb_dt_2bth = 9005;//胆拖二同号
	
	public static final int k3hb_3bth = 9009;//三不同号
	public static final int k3hb_3thtx = 9007;//三同号通选
	public static final int k3hb_3lhtx = 9008;//三连号通选
	public static final int k3hb_3thdx = 9006;//三同号单选
	public static final int k3hb_dt_3bth = 9010;//胆拖三不同号
	public static final int k3hb_2bth = 9004;//二不同号	
	public static final int dlt_hh=3900;
	
	/**
	 * fs and ds share 3901. A switch cannot list both as separate case labels, and any comparison
	 * against one also matches the other.
	 */
	public static final int dlt_fs = 3901;
	public static final int dlt_ds = 3901;
	public static final int dlt_dt = 3902;
	// 福彩3D
	public static final int fc3d_hh=600;//混合
	public static final int fc3d_zhid=601;//直选单式
	public static final int fc3d_zu3=604;//组三单式
	public static final int fc3d_zu3f=605;//组三复式
	public static final int fc3d_zu6f=604;//组六复式

	public static final int fc3d_zhib=606;//直选包号
	public static final int fc3d_zu6=607;//组六单式
	public static final int fc3d_zub=607;//组六包号
	
	// 排列三
		public static final int pl3_hh=6300;
		public static final int pl3_zhid=6301;
		public static final int pl3_zu3=6302;
		public static final int pl3_zu6=6303;
		
	//排列五
	public static final int pl5_hh=6400;
	/**
	 * Prefix 64 from pl5_Lotteryid.
	 */
	public static final int pl5_zhid=6401;
	public static final int pl5_zhif=6402;
	//双色球
		public static final int ssq_hh=500;
		/**
		 * fs and ds share 501, so code comparing against either value matches both.
		 */
		public static final int ssq_fs=501;
		public static final int ssq_ds=501;
		public static final int ssq_dt=502;
	
		
		// 七星彩
		public static final int qxc_hh=300;//混合
		public static final int qxc_d=301;//单式
		public static final int qxc_f=302;//复式
		
		// 3+2
		
		public static final int tc22x5_hh=900;
		public static final int tc22x5_zhid=901;
		public static final int tc22x5_zhif=902;
		
		// 胜负彩
		public static final int zcsf_hh=7400;
		/**
		 * Prefix 74 from zcsf_Lotteryid, with 7400 as the mixed code.
		 */
		public static final int zcsf_ds=7401;
		public static final int zcsf_fs=7402;
		
		// 任选九
		public static final int rx9c_hh=7500;
		/**
		 * Prefix 75 from rx9c_Lotteryid, with the same 00/01/02 layout as the block above.
		 */
		public static final int rx9c_ds=7501;
		public static final int rx9c_fs=7502;
		
		//北京单场
		public static final int Bjdc_rqspf = 4501;
		public static final int Bjdc_zjq = 4502; //总进球
		public static final int Bjdc_sxds = 4503; //上下单双
		public static final int Bjdc_bf = 4504; //比分
		public static final int Bjdc_bqc = 4505;//半全场
		/**
		 * Unlike the 4501 to 4505 codes above, this one uses prefix 93, which matches no lottery
		 * id in this class.
		 */
		public static final int Bjdc_sf = 9301; //胜负平
		
	//11选5
		// rx2：任选二 one two three four five six seven eight  zx2 zx3 zux2
		public static final int lot_11x5_rx1 = 15;
		public static final int lot_11x5_rx2 = 1;
		public static final int lot_11x5_rx2_dt = 2;
		public static final int lot_11x5_rx3 = 3;
		public static final int lot_11x5_rx3_dt = 4;
		public static final int lot_11x5_rx4 = 5;
		public static final int lot_11x5_rx4_dt = 6;
		public static final int lot_11x5_rx5 = 7;
		public static final int lot_11x5_rx5_dt = 8;
		public static final int lot_11x5_rx6 = 9;
		public static final int lot_11x5_rx6_dt = 10;
		public static final int lot_11x5_rx7 = 11;
		public static final int lot_11x5_rx7_dt = 12;
		public static final int lot_11x5_rx8 = 13;
		public static final int lot_11x5_zhi2 = 16;
		public static final int lot_11x5_zu2 = 17;
		public static final int lot_11x5_zu2_dt = 18;
		public static final int lot_11x5_zhi3 = 19;
		public static final int lot_11x5_zu3 = 20;
		public static final int lot_11x5_zu3_dt = 21;
		
		/**
		 * More lottery ids. Unlike most ids above, no play-type codes are declared for these
		 * three.
		 */
		public static final int  sh11x5_Lotteryid = 87;//上海11选5
		public static final int  zj11x5_Lotteryid = 111;//浙江11选5
		public static final int  xj11x5_Lotteryid = 110;
		
		public static final int ZJ12x5_LotteryId = 88;
		/**
		 * ZJ12x5 codes equal 8800 plus the matching plain 11x5 code above. For example, rx2 8801 =
		 * 8800 + 1, rx1 8815 = 8800 + 15, and zux3dt 8821 = 8800 + 21. 8814 is unused, just as 14
		 * is.
		 */
		public static final int ZJ12x5_hhwf = 8800; //_hh	混合玩法
		public static final int ZJ12x5_rx2 = 8801; //_rx2	任选二 
		public static final int ZJ12x5_rx2_dt = 8802; //_rx2	任选二胆拖
		public static final int ZJ12x5_rx3 = 8803; //_rx3	任选三  
		public static final int ZJ12x5_rx3_dt = 8804; //_rx3	任选三胆拖
		public static final int ZJ12x5_rx4 = 8805; //_rx4	任选四   
		public static final int ZJ12x5_rx4_dt = 8806; //_rx4	任选四胆拖
		public static final int ZJ12x5_rx5 = 8807; //_rx5	任选五
		public static final int ZJ12x5_rx5_dt = 8808; //_rx5	任选五胆拖
		public static final int ZJ12x5_rx6 = 8809; //_rx6	任选六  
		public static final int ZJ12x5_rx6_dt = 8810; //_rx6	任选六胆拖
		public static final int ZJ12x5_rx7 = 8811; //_rx7	任选七   
		public static final int ZJ12x5_rx7_dt = 8812; //_rx7	任选七胆拖
		public static final int ZJ12x5_rx8 = 8813; //_rx8	任选八   
		public static final int ZJ12x5_rx1 = 8815; //_rx1	任选一    
		public static final int ZJ12x5_zhix2 = 8816; //_zx2	直选二   
		public static final int ZJ12x5_zux2 = 8817; //_zu2	组选二   
		public static final int ZJ12x5_zux2dt = 8818; //_zu2	组选二胆拖
		public static final int ZJ12x5_zhix3 = 8819; //_zx3	直选三   
		public static final int ZJ12x5_zux3 = 8820; //_zu3	组选三   
		public static final int ZJ12x5_zux3dt = 8821; //_zu3	组选三胆拖 

}
