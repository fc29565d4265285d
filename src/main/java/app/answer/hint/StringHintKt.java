package app.answer.hint;

/**
 * Hilfsfunktion um einfach einen String als Hinweiswort zu interpretieren.
 * @see AnswerMask
 */
public final class StringHintKt {

    /**
     * Builds a new AnswerMask on every call. Nothing is cached.
     */
    public static final AnswerMask asHintHelper(String answer) {
        return new AnswerMask(answer);
    }
}
