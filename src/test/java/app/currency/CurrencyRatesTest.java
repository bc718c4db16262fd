package app.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import api.CurrencyApiService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import localserver.LocalServer;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

/** The currency service as the CDN provider builds it, against the local server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRatesTest {
    private LocalServer server;
    private CurrencyApiService service;

    @Before
    public void start() throws IOException {
        server = LocalServer.start(0);
        System.setProperty("stub.server.url", server.baseUrl());
        service = CdnRetrofitProvider.provideCdnRetrofit().create(CurrencyApiService.class);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("stub.server.url");
    }

    /** Parses the body the way CurrencyRepository does: rates under the requested code, and "date". */
    private JsonObject fetch(String version, String code) throws IOException {
        Response<ResponseBody> response = service.getCurrencyData(version, code).execute();
        return new Gson().fromJson(response.body().string(), JsonObject.class);
    }

    @Test
    public void fetchesCrossRatesForBaseAndDate() throws IOException {
        JsonObject latest = fetch("latest", "usd");
        assertEquals("2026-03-02", latest.get("date").getAsString());
        JsonObject usd = latest.getAsJsonObject("usd");
        assertEquals(1.0, usd.get("usd").getAsDouble(), 1e-12);
        assertEquals(1 / 1.0815, usd.get("eur").getAsDouble(), 1e-9);
        // 100 USD in JPY, as the converter multiplies the amount by the stored rate
        assertEquals(100 * 161.94 / 1.0815, 100 * usd.get("jpy").getAsDouble(), 1e-6);

        JsonObject dated = fetch("2026-03-01", "gbp");
        assertEquals("2026-03-01", dated.get("date").getAsString());
        assertEquals(1.0842 / 0.8561, dated.getAsJsonObject("gbp").get("usd").getAsDouble(), 1e-9);
    }

    @Test
    public void unknownCodeFailsAndServerDownThrows() throws IOException {
        // CurrencyRepository retries an unsuccessful answer once, and its catch handles the throw
        assertFalse(service.getCurrencyData("latest", "xyz").execute().isSuccessful());
        server.stop();
        assertThrows(IOException.class, () -> service.getCurrencyData("latest", "usd").execute());
    }
}
