package app.network;

import h.d0;
import h.g0;

import java.util.Map;

import k.t.e_2;
import k.t.j_2;
import k.t.m;
import k.t.p;

public interface ApiService {

	@e_2("version")
	k.b_2<g0> getVersion();

	@k.t.d_2
	@m("jansi")
	k.b_2<g0> getJansi(@k.t.b_2("language") String language);

	@k.t.d_2
	@m("news/new_news")
	k.b_2<g0> getNews(@k.t.b_2("language") String language, @k.t.b_2("page") int page);

	@k.t.d_2
	@m("dailybhav")
	k.b_2<g0> getDailyBhav(@k.t.b_2("date") String date, @k.t.b_2("language") String  language);

	@j_2
	@m("register")
	k.b_2<g0> register(@p Map<String, d0> map);

	@k.t.d_2
	@m("jansi/get_merchant")
	k.b_2<g0> getMerchant(@k.t.b_2("jansi_id") String jansiId);

	@k.t.d_2
	@m("verify")
	k.b_2<g0> verify(@k.t.b_2("Mobile_No") String mobileNo, @k.t.b_2("Jansi_ID") String jansiId);

	@k.t.d_2
	@m("jansi/get_jansi")
	k.b_2<g0> getJansiDetails(@k.t.b_2("language") String language);

}
