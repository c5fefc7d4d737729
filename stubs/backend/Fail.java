// Stand-in for the app's backend, which can't be had here: the exception that carries an error answer
// out of a request handler.
package backend;

final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final transient Reply reply;

    Fail(Reply reply) {
        super(null, null, false, false);
        this.reply = reply;
    }

    Fail(int status, String error) { this(Reply.error(status, error)); }
}
