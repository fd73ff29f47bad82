/*
 * Drives the health screens with Robolectric against a local test server: the doctor list with its
 * terms dialog, the dial and consult buttons, the triage and chat screens, the patient form,
 * rating, the doctor's consultation page and customer service. Each test logs in through the base
 * class, builds real activities and clicks their views, then checks started intents, toasts,
 * dialogs and list contents. Server-side effects are read back with direct posts to the API. The
 * helpers at the end pump the main looper or poll with waitFor, because most screens fill in only
 * after asynchronous requests answer.
 */
package com.ixrizo.community.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.health.activity.ChatActivity;
import com.ixrizo.community.health.activity.ChatGuideActivity;
import com.ixrizo.community.health.activity.HealthDocIndexActivity;
import com.ixrizo.community.health.activity.HealthIndexActivity;
import com.ixrizo.community.health.fragment.DocListFragment;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.login.LoginActivity;
import com.ixrizo.community.login.bean.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Doctors, consultations and chat, against the stand-in (the IM link itself is not rebuilt). */
public class HealthTest extends StandInTestBase {
    /**
     * Phone of the account behind the doctor shown as 张医生; the list row shows this number, the
     * dial intent uses it, and token() logs in with it to read the doctor's conversations.
     */
    private static final String DOCTOR_PHONE = "13900000001";
    /**
     * Account whose conversations receive what a user types in the customer service chat; the last
     * test logs in with it through token() only.
     */
    private static final String SERVICE_PHONE = "13900000009";

    @Test
    public void termsMustBeTickedAgreeingIsSavedAndDisagreeingClosesTheList() throws Exception {
        // The token is kept so that doctors() can read this user's isMedical flag straight from
        // the server once the dialog has been answered.
        String token = logIn("13800011001").getToken();
        HealthIndexActivity list = Robolectric.buildActivity(HealthIndexActivity.class).setup().get();
        // The terms dialog comes up after setup, once the list has loaded for a logged-in user, so
        // it is polled for rather than expected at once.
        waitFor(() -> dialogWith(R.id.btn_agree) != null);
        Dialog terms = dialogWith(R.id.btn_agree);
        TextView link = terms.findViewById(R.id.tv_service_agreement);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        // Clicking the first clickable span in the agreement text opens the terms page in a web
        // view, with the title passed as an extra.
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(PensionWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("免责条款", page.getStringExtra("title"));
        // Agreeing while the checkbox is clear only shows a toast and keeps the dialog open; the
        // second click succeeds once cb is ticked.
        terms.findViewById(R.id.btn_agree).performClick();
        assertEquals("请先勾选同意免责条款", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());
        ((CheckBox) terms.findViewById(R.id.cb)).setChecked(true);
        terms.findViewById(R.id.btn_agree).performClick();
        assertFalse(terms.isShowing());
        // Agreement is saved on the server, so doctorList answers isMedical YES for this token;
        // the screen itself stays open.
        waitFor(() -> "YES".equals(doctors(token).getString("isMedical")));
        assertFalse(list.isFinishing());

        // the next user who opens the list is asked on that screen, and refusing closes it
        String other = logIn("13800011002").getToken();
        // A second user, who has not agreed yet, opens a fresh list and gets the dialog again.
        HealthIndexActivity second = Robolectric.buildActivity(HealthIndexActivity.class).setup().get();
        waitFor(() -> dialogWith(R.id.btn_agree) != null);
        // dialogWith searches newest first and skips dialogs that are no longer showing, so the
        // second screen's dialog is found even though the first one was built earlier.
        dialogWith(R.id.tv_cancel).findViewById(R.id.tv_cancel).performClick();
        // Refusing finishes only the screen that asked; the first list is untouched, and the
        // refusal is stored as NO for that user.
        assertTrue(second.isFinishing());
        assertFalse(list.isFinishing());
        assertEquals("NO", doctors(other).getString("isMedical"));
    }

    @Test
    public void pensionTabOpensDoctorsByDepartmentAndPhoneOpensTheDialer() throws Exception {
        logIn("13800011003");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rbYangLao).performClick();
        // Idling lets the pension tab's content attach before its online-treatment entry is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.mt_online_treat).performClick();
        // started() drains and discards any other intents home fires on its own until it reaches
        // the doctor list.
        Intent next = started(home, HealthIndexActivity.class);

        HealthIndexActivity list = Robolectric.buildActivity(HealthIndexActivity.class, next).setup().get();
        TabLayout tabs = list.findViewById(R.id.tab_doc);
        // Two tabs means two department pages, each backed by its own DocListFragment.
        waitFor(() -> tabs.getTabCount() == 2);
        waitFor(() -> row(list, "张医生") != null && row(list, "刘医生") != null);
        // each department's page lists only its own doctors
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocListFragment) {
                // Per fragment, at most one of the two doctors may appear, which proves that the
                // pages are filtered by department.
                assertTrue(find(f.getView(), "张医生") == null || find(f.getView(), "刘医生") == null);
            }
        }
        View row = row(list, "张医生");
        assertNotNull(find(row, "联系方式：13900000001"));
        // For a logged-in user the phone button starts ACTION_DIAL with a tel: URI built from the
        // row's number.
        row.findViewById(R.id.btn_phone).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void aRefreshThatFindsNoDoctorsEmptiesTheList() throws Exception {
        // No login happens in this test; the list still loads doctors before the empty refresh is
        // pushed in.
        HealthIndexActivity list = Robolectric.buildActivity(HealthIndexActivity.class).setup().get();
        waitFor(() -> row(list, "张医生") != null);
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // what the presenter hands over when a refresh comes back empty
            if (f instanceof DocListFragment && f.getView() != null) ((DocListFragment) f).getDocs(null, null, new java.util.ArrayList<>(), null);
        }
        // A short timed idle lets the posted adapter update run, after which no row in any page
        // still shows the doctor.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertNull(row(list, "张医生"));
    }

    @Test
    public void aLoggedOutVisitorIsSentToLoginInsteadOfDialingOrConsulting() throws Exception {
        HealthIndexActivity list = Robolectric.buildActivity(HealthIndexActivity.class).setup().get();
        waitFor(() -> row(list, "张医生") != null);
        // A visitor gets no terms dialog, and both row buttons send them to LoginActivity instead
        // of acting.
        assertNull(dialogWith(R.id.btn_agree));   // no terms for a visitor
        row(list, "张医生").findViewById(R.id.btn_phone).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        row(list, "张医生").findViewById(R.id.btn_online).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVisitorWhoLogsInOnTheOpenListCanConsult() throws Exception {
        HealthIndexActivity list = Robolectric.buildActivity(HealthIndexActivity.class).setup().get();
        waitFor(() -> row(list, "张医生") != null);
        // The login happens after the list is built, so the consult button must read the session
        // at click time; the userId extra carries the new user's triage account.
        LoginBean user = logIn("13800011008");
        row(list, "张医生").findViewById(R.id.btn_online).performClick();
        assertEquals(user.getHxDzUsername(), shadowOf(list).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void consultationNotifiesTheAssistantPicksAnAddedPatientAndRatesTheDoctor() throws Exception {
        LoginBean user = logIn("13800011004");
        HealthIndexActivity list = Robolectric.buildActivity(HealthIndexActivity.class).setup().get();
        waitFor(() -> row(list, "张医生") != null);
        // For a user, consulting opens the triage screen first rather than the chat.
        row(list, "张医生").findViewById(R.id.btn_online).performClick();
        Intent guideIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertEquals(user.getHxDzUsername(), guideIntent.getStringExtra("userId"));
        // sendMessageDz: the triage assistant's statement reaches the user's conversations
        waitFor(() -> !conversations(user.getToken(), "医生助理导诊").isEmpty());

        ChatGuideActivity guide = Robolectric.buildActivity(ChatGuideActivity.class, guideIntent).setup().get();
        assertEquals("医生助理导诊", ((TextView) guide.findViewById(R.id.tv_comment_title)).getText().toString());
        guide.findViewById(R.id.tv_chat_guide_doctor).performClick();
        Intent chatIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        // The doctor's chat account arrives in the guide intent as docHx and is passed on as the
        // chat's userId.
        String doctorHx = guideIntent.getStringExtra("docHx");
        assertEquals(doctorHx, chatIntent.getStringExtra("userId"));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        assertEquals("张医生", ((TextView) chat.findViewById(R.id.tv_comment_title)).getText().toString());
        ListView patients = chat.findViewById(R.id.lv_patients);
        waitFor(() -> patients.getAdapter() != null);
        // A user who has added no patients gets an empty picker, and sending before a patient is
        // picked is refused with a toast.
        assertEquals(0, patients.getAdapter().getCount());
        send(chat, "头疼三天了");
        assertEquals(chat.getString(R.string.screen_chat_pick_patient), ShadowToast.getTextOfLatestToast());

        // add a patient: the form checks its fields, then the list shows the new patient
        chat.findViewById(R.id.tv_chat_guide_add).performClick();
        // The add-patient form is a dialog identified by its name field.
        waitFor(() -> dialogWith(R.id.ed_name) != null);
        Dialog form = dialogWith(R.id.ed_name);
        // ticking "yes" builds the disease tags from the lists getList has given the form by then: wait for its answer
        waitFor(() -> find(form.getWindow().getDecorView(), "青霉素") != null);   // the allergy tags are built on arrival
        // Commit validates in order: name first, then the disease history once disease is ticked
        // yes, then the blood type; each failure is a toast and the form stays open.
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.ed_identify)).setText("110101199005011234");
        ((RadioButton) form.findViewById(R.id.rb_male)).setChecked(true);
        ((TextView) form.findViewById(R.id.tv_birth)).setText("1990-05-01");
        ((RadioButton) form.findViewById(R.id.rb_disease_yes)).setChecked(true);
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写疾病史", ShadowToast.getTextOfLatestToast());
        // The disease tags come from getList, so they are polled for before one is clicked to
        // satisfy the disease check.
        waitFor(() -> find(form.getWindow().getDecorView(), "高血压") != null);   // the tags from getList
        find(form.getWindow().getDecorView(), "高血压").performClick();
        ((RadioButton) form.findViewById(R.id.rb_allergy_no)).setChecked(true);
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择血型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_blood).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the blood picker without moving it takes its first entry, which the form then
        // shows as A型.
        find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("A型", ((TextView) form.findViewById(R.id.tv_blood)).getText().toString());
        form.findViewById(R.id.tv_commit).performClick();
        // A valid commit closes the form and reloads the picker, which now holds one entry whose
        // text begins with the name and a space.
        waitFor(() -> !form.isShowing() && patients.getAdapter().getCount() == 1);
        assertTrue(patients.getAdapter().getItem(0).toString().startsWith("王小明 "));

        // picking the patient notifies the doctor; then messages go to the doctor with that patient
        shadowOf(patients).performItemClick(0);
        // Picking a patient sends a notice built from this string resource with the patient's
        // name; it becomes the chat's first line, and the picker is hidden.
        String picked = chat.getString(R.string.screen_chat_patient_sent, "王小明");
        ListView lines = chat.findViewById(R.id.lv_chat);
        waitFor(() -> lines.getAdapter().getCount() == 1);
        assertEquals(picked, lines.getAdapter().getItem(0));
        assertEquals(View.GONE, patients.getVisibility());
        send(chat, "头疼三天了");
        // After a patient is picked, a message reaches the doctor as a MEDICAL chat that carries
        // the user's account and the patient id, alongside a new-consultation notice.
        String doctorToken = token(DOCTOR_PHONE);
        waitFor(() -> !conversations(doctorToken, "头疼三天了").isEmpty());
        JSONObject sent = conversations(doctorToken, "头疼三天了").get(0);
        assertEquals("MEDICAL", sent.getString("chatType"));
        assertEquals(user.getHxUsername(), sent.getString("relHxAccount"));
        assertFalse(sent.getString("patientId").isEmpty());
        assertFalse(conversations(doctorToken, "您有一条新的问诊消息").isEmpty());

        // rating: no stars is refused by the server, four stars is saved
        chat.findViewById(R.id.tv_chat_grade).performClick();
        // Submitting the rating with no stars is rejected by the server, and its message is shown
        // as a toast; the dialog is then reopened from the grade button.
        Dialog grade = dialogWith(R.id.ratbar);
        grade.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));
        chat.findViewById(R.id.tv_chat_grade).performClick();
        ((RatingBar) dialogWith(R.id.ratbar).findViewById(R.id.ratbar)).setRating(4);
        dialogWith(R.id.ratbar).findViewById(R.id.btn_commit).performClick();
        waitFor(() -> chat.getString(R.string.screen_chat_graded).equals(ShadowToast.getTextOfLatestToast()));
        // A four-star rating is confirmed with a toast, then a reward dialog whose text is
        // str_get_ledou formatted with 2.
        waitFor(() -> dialogWith(R.id.tv_content) != null);   // the LeDou award for the consultation
        assertEquals(chat.getString(R.string.str_get_ledou, 2),
                ((TextView) dialogWith(R.id.tv_content).findViewById(R.id.tv_content)).getText().toString());
        JSONObject doctor = null;
        // The loop keeps the last entry named 张医生; after one four-star rating that doctor's level
        // reads below 5.
        for (Object d : doctors(user.getToken()).getJSONArray("list")) {
            doctor = "张医生".equals(((JSONObject) d).getString("name")) ? (JSONObject) d : doctor;
        }
        assertTrue(Float.parseFloat(doctor.getString("doctorLevel")) < 5f);
    }

    @Test
    public void tickingAllergyYesKeepsTheDiseasesAlreadyPicked() throws Exception {
        LoginBean user = logIn("13800011009");
        // The chat is built straight from extras, without going through the list or the triage
        // screen; type 2 is just the value passed here.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userId", "doctor2").putExtra("docId", "d").putExtra("type", 2)).setup().get();
        chat.findViewById(R.id.tv_chat_guide_add).performClick();
        waitFor(() -> dialogWith(R.id.ed_name) != null);
        Dialog form = dialogWith(R.id.ed_name);
        // The allergy tags are filled in when the server's list arrives, so the form is waited on
        // before either yes box is ticked.
        waitFor(() -> find(form.getWindow().getDecorView(), "青霉素") != null);
        ((EditText) form.findViewById(R.id.ed_name)).setText("陈阿姨");
        ((EditText) form.findViewById(R.id.ed_identify)).setText("110101195501011234");
        ((RadioButton) form.findViewById(R.id.rb_female)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rb_disease_yes)).setChecked(true);
        find(form.getWindow().getDecorView(), "高血压").performClick();
        ((RadioButton) form.findViewById(R.id.rb_allergy_yes)).setChecked(true);
        find(form.getWindow().getDecorView(), "青霉素").performClick();
        form.findViewById(R.id.tv_blood).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        form.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> !form.isShowing());
        // The first entry that getPatient returns is read as the patient just added.
        JSONObject added = ((JSONObject) post("v1/huanXin/getPatient", user.getToken())).getJSONArray("list").getJSONObject(0);
        assertEquals("高血压,", added.getString("disease"));
        assertEquals("青霉素,", added.getString("allergy"));
    }

    @Test
    public void aPatientIsDeletedByLongPressAndTheChoiceCanBeCancelled() throws Exception {
        LoginBean user = logIn("13800011005");
        // Two patients are created through the API before the chat opens, so the picker loads with
        // two entries.
        post("v1/huanXin/addPatient", user.getToken(), "name", "李大爷", "birthday", "1950-01-01", "sex", "MAN");
        post("v1/huanXin/addPatient", user.getToken(), "name", "李奶奶", "birthday", "1952-01-01", "sex", "WOMAN");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userId", "doctor2").putExtra("docId", "d").putExtra("type", 2)).setup().get();
        ListView patients = chat.findViewById(R.id.lv_patients);
        waitFor(() -> patients.getAdapter() != null && patients.getAdapter().getCount() == 2);
        String first = patients.getAdapter().getItem(0).toString();
        // longPress calls the listener directly and idles, so the confirm dialog is the latest
        // shown dialog.
        longPress(patients, 0);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels: after idling, the server still holds both patients.
        ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((JSONObject) post("v1/huanXin/getPatient", user.getToken())).getJSONArray("list").size());
        longPress(patients, 0);
        ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button deletes the long-pressed entry: the picker drops to one, whose text
        // differs from the removed one, and the server agrees.
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> patients.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(patients.getAdapter().getItem(0).toString().equals(first));
        assertEquals(1, ((JSONObject) post("v1/huanXin/getPatient", user.getToken())).getJSONArray("list").size());
    }

    @Test
    public void doctorSeesWhoConsultedWithTheirPatientAndAnswersInAChat() throws Exception {
        LoginBean patient = logIn("13800011006");
        // The allergy is posted empty so that the doctor's row has to show its no-allergy wording.
        post("v1/huanXin/addPatient", patient.getToken(), "name", "赵四", "birthday", "1960-03-03", "sex", "MAN",
                "disease", "糖尿病,", "allergy", "");
        JSONObject added = ((JSONObject) post("v1/huanXin/getPatient", patient.getToken())).getJSONArray("list").getJSONObject(0);
        // Finds the doctor's chat account by name, keeping the last match.
        String doctorHx = null;
        for (Object d : doctors(patient.getToken()).getJSONArray("list")) {
            doctorHx = "张医生".equals(((JSONObject) d).getString("name")) ? ((JSONObject) d).getString("hxUsername") : doctorHx;
        }
        // A system message from the patient's account to the doctor, carrying the patient id, is
        // what puts this consultation on the doctor's page.
        post("v1/huanXin/sendMessageSystem", patient.getToken(), "username", patient.getHxUsername(), "friendName", doctorHx,
                "patientId", added.getString("id"));

        // For the doctor's account the same online-treatment entry opens HealthDocIndexActivity
        // instead of the doctor list.
        logIn(DOCTOR_PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rbYangLao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.mt_online_treat).performClick();
        Intent next = started(home, HealthDocIndexActivity.class);

        HealthDocIndexActivity page = Robolectric.buildActivity(HealthDocIndexActivity.class, next).setup().get();
        RecyclerView consulted = page.findViewById(R.id.rv_consult);
        // Each consultation row shows the patient's name, a space, the age taken from getPatient,
        // and 岁.
        waitFor(() -> find(consulted, "赵四 " + added.getString("age") + "岁") != null);
        assertEquals("张医生", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // Climbs from the matching text view to the direct child of the RecyclerView, so that the
        // whole row is searched and clicked.
        View row = (View) find(consulted, "赵四 " + added.getString("age") + "岁").getParent();
        while (row.getParent() != consulted) row = (View) row.getParent();
        assertNotNull(find(row, "糖尿病"));
        assertNotNull(find(row, "无药物过敏史"));
        row.performClick();
        Intent chatIntent = shadowOf(page).getNextStartedActivity();
        // Clicking the row opens a chat with the patient's user account as userId.
        assertEquals(patient.getHxUsername(), chatIntent.getStringExtra("userId"));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        // The doctor's chat hides the patient picker, and a reply reaches the user's conversations
        // titled with the doctor's name.
        assertEquals(View.GONE, chat.findViewById(R.id.ll_chat_patient).getVisibility());
        send(chat, "请按时服药");
        waitFor(() -> !conversations(patient.getToken(), "请按时服药").isEmpty());
        assertEquals("张医生", conversations(patient.getToken(), "请按时服药").get(0).getString("title"));
    }

    @Test
    public void myCustomerServiceOpensAChatWhoseMessagesReachTheServiceDesk() throws Exception {
        logIn("13800011007");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_znsh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_my_customer).performClick();
        Intent next = started(home, ChatActivity.class);
        // Customer service opens the chat with type 1, which titles it 专属客服 and hides the rating
        // button.
        assertEquals(1, next.getIntExtra("type", 0));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertEquals("专属客服", ((TextView) chat.findViewById(R.id.tv_comment_title)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_chat_grade).getVisibility());
        // A whitespace-only message is refused with the empty-message toast.
        send(chat, "   ");
        assertEquals(chat.getString(R.string.screen_chat_empty), ShadowToast.getTextOfLatestToast());
        send(chat, "电费怎么交？");
        ListView lines = chat.findViewById(R.id.lv_chat);
        // A sent message is echoed locally as the first line, formatted with screen_chat_mine,
        // before the service account's conversations get it.
        assertEquals(chat.getString(R.string.screen_chat_mine, "电费怎么交？"), lines.getAdapter().getItem(0));
        String service = token(SERVICE_PHONE);
        waitFor(() -> !conversations(service, "电费怎么交？").isEmpty());
    }

    // ---- helpers ----

    /** The next screen the activity started, past the intents home starts by itself (location settings and the like). */
    private static Intent started(android.app.Activity from, Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda store its result across polls.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Each pass consumes started intents until one targets the wanted class; non-matching
            // ones are dropped for good, so later getNextStartedActivity calls won't see them.
            while (found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null) {
                found[0] = i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Only sets the text and clicks send, with no looper idle, so any toast that sending shows at
     * once can be read right after.
     */
    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.ed_chat)).setText(text);
        chat.findViewById(R.id.tv_chat_send).performClick();
    }

    private static void longPress(ListView list, int position) {
        // Passes a null view and uses the position as the id, then idles so that the dialog the
        // listener opens is shown.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a phone in through the stand-in only (the app's session stays as it is). */
    private static String token(String phone) throws Exception {
        // Requests an SMS code for the phone, reads it back from the server, then logs in with it
        // to get a token without touching the app's own login.
        post("v1/user/sendSmsValidCode", null, "telephone", phone);
        return ((JSONObject) post("v1/user/codeLogin", null, "account", phone, "verificationCode", server.getLastSmsCode(phone),
                "registrationId", "")).getString("token");
    }

    private static JSONObject doctors(String token) {
        try {
            // An empty doctorTypeId covers every department; only the first page of 20 doctors is
            // read.
            return (JSONObject) post("v1/huanXin/doctorList", token, "doctorTypeId", "", "pageIndex", "1", "pageSize", "20");
        } catch (Exception e) {
            // Checked exceptions become AssertionError, so that this helper can be used inside
            // waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    /** The user's conversation messages whose title or content is the text. */
    private static List<JSONObject> conversations(String token, String text) {
        try {
            // Only the first 20 conversation messages are searched, and a message matches only on
            // an exact title or content.
            JSONArray list = ((JSONObject) post("v1/messNot/getPage", token, "type", "CONVERSATION", "pageIndex", "1", "pageSize", "20"))
                    .getJSONArray("list");
            List<JSONObject> out = new java.util.ArrayList<>();
            for (Object m : list) {
                if (text.equals(((JSONObject) m).getString("title")) || text.equals(((JSONObject) m).getString("content"))) {
                    out.add((JSONObject) m);
                }
            }
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Dialog dialogWith(int viewId) {
        // Scans from the newest shown dialog back and skips dismissed ones, so a dialog that was
        // closed and then rebuilt is never matched in its closed form.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        return null;
    }

    /** The doctor row (a RecyclerView child of any department page) that shows the text. */
    private static View row(HealthIndexActivity list, String text) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, and only children attached to each
            // RecyclerView at the moment are searched.
            if (f instanceof DocListFragment && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_list);
                for (int i = 0; i < rv.getChildCount(); i++) {
                    // Returns the whole row, not the matching text view, so that callers can find
                    // its buttons.
                    if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
                }
            }
        }
        return null;
    }
}
