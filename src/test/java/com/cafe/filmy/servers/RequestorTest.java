package com.cafe.filmy.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cafe.filmy.Host;
import com.cafe.filmy.models.LanguageModel;
import com.cafe.filmy.models.ResponseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class RequestorTest {

    /** Records what a request hands back, and on which thread. */
    static class Reply implements ServerResponse {
        Object success;
        Object error;
        int requestCode;
        Thread thread;

        @Override
        public void success(Object commingFrom, int requestCode) {
            this.success = commingFrom;
            this.requestCode = requestCode;
            thread = Thread.currentThread();
        }

        @Override
        public void error(Object commingFrom, int requestCode) {
            this.error = commingFrom;
            this.requestCode = requestCode;
            thread = Thread.currentThread();
        }
    }

    private static Reply send(Call<String> call, Class<?> classOf) {
        Reply reply = new Reply();
        Requestor requestor = new Requestor(15, reply);
        requestor.setClassOf(classOf);
        requestor.requestSendToServer(call);
        Host.waitFor(() -> reply.thread != null);
        assertEquals(15, reply.requestCode);
        assertSame(Looper.getMainLooper().getThread(), reply.thread);
        return reply;
    }

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void replyReachesTheCallerAsTheModel() {
        LanguageModel languages = (LanguageModel) send(Requestor.apis.language(), LanguageModel.class).success;
        assertTrue(languages.isStatus());
        assertEquals("Hindi", languages.getData().get(0).getLanguage());
    }

    @Test
    public void replyOtherThan2xxGoesToError() {
        // user_like is a path the app never calls, and the server answers it 404
        Reply notFound = send(Requestor.apis.user_like("1", "1"), ResponseModel.class);
        assertNull(notFound.success);
        assertEquals("Not Found", notFound.error);
    }
}
