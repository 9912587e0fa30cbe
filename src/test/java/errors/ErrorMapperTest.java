/*
 * Drives ErrorMapper, built on Gson, with Retrofit HTTP errors and a plain IOException, through
 * both its Single and Completable handlers.
 */
package errors;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

/** How a failed request reaches the sign-in screens: a 422 as the server's first validation error, anything else as it is. */
public class ErrorMapperTest {
    private final ErrorMapper mapper = new ErrorMapper(new Gson());

    /**
     * Wraps an error response with the given code and JSON body in an HttpException, as a failed
     * Retrofit call delivers it.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test public void a422BecomesItsFirstValidationErrorOtherFailuresPassThrough() {
        String errors = "[{\"field\":\"email\",\"message\":\"Taken.\"},{\"field\":\"password\",\"message\":\"Short.\"}]";
        ValidationError first = ((ValidationException) mapper.handleSingle(http(422, errors)).test().errors().get(0)).getError();
        assertEquals("email Taken.", first.getField() + " " + first.getMessage());
        // Of the two entries, "email Taken." and "password Short.", only the first reaches the
        // exception.
        mapper.handleCompletable(http(422, errors)).test().assertError(e -> ((ValidationException) e).getError().getMessage().equals("Taken."));

        HttpException serverError = http(500, errors);
        // assertError(Throwable) compares with equals, so the very same 500 exception must come
        // out unchanged.
        mapper.handleCompletable(serverError).test().assertError(serverError);
        IOException offline = new IOException("offline");
        mapper.handleSingle(offline).test().assertError(offline);
    }
}
