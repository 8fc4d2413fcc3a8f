/*
 * Turns one metadata buffer into a single IcyMetadata entry. It decodes the bytes as text with the
 * primary charset, falls back to the second charset, then scans the text for key='value'; pairs,
 * keeping those whose normalized key is streamtitle or streamurl. The raw bytes are always kept,
 * and when neither charset decodes, title and url stay null.
 */
package app.icy;

import app.annotations.CharsetConstants;
import app.decoder.InputBuffer;
import app.format.AnalyticsHelper;
import app.metadata.MetadataEntry;
import app.metadata.MetadataList;
import app.metadata.decoding.BaseMetadataDecoder;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends BaseMetadataDecoder {

    /**
     * Key runs lazily up to the first =', and value lazily up to the next ';; DOTALL lets a value
     * span newlines. For example, "StreamTitle='A - B';StreamUrl='x';" yields two matches, with
     * values A - B and x.
     */
    public static final Pattern ICY_PATTERN = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
    public final CharsetDecoder primaryDecoder;
    public final CharsetDecoder fallbackDecoder;

    public IcyMetadataDecoder() {
        primaryDecoder = CharsetConstants.PRIMARY_CHARSET.newDecoder();
        fallbackDecoder = CharsetConstants.FALLBACK_CHARSET.newDecoder();
    }

    @Override
    public final MetadataList decode(InputBuffer inputBuffer, ByteBuffer buffer) {
        String rawMetadata;
        CharsetDecoder decoder = this.primaryDecoder;
        try {
            try {
                rawMetadata = decoder.decode(buffer).toString();
            } catch (CharacterCodingException ex) {
                // A failed decode leaves the decoder mid-state and the buffer position advanced,
                // so both are reset before the fallback reads from the start.
                decoder.reset();
                buffer.rewind();
                CharsetDecoder fallbackDecoder = this.fallbackDecoder;
                try {
                    rawMetadata = fallbackDecoder.decode(buffer).toString();
                } catch (CharacterCodingException ignored) {
                    rawMetadata = null;
                } finally {
                    fallbackDecoder.reset();
                    buffer.rewind();
                }
            }
        } finally {
            // Runs on every path, so the buffer is back at position 0 for the byte copy below.
            decoder.reset();
            buffer.rewind();
        }

        // Copies limit() bytes starting at position 0, i.e. the whole buffer content, whether or
        // not decoding succeeded.
        byte[] metadataBytes = new byte[buffer.limit()];
        buffer.get(metadataBytes);

        if (rawMetadata == null) {
            return new MetadataList(new MetadataEntry[]{new IcyMetadata(metadataBytes, null, null)});
        }

        String title = null;
        String url = null;

        Matcher matcher = ICY_PATTERN.matcher(rawMetadata);
        // Each search resumes at the previous match's end; a repeated key overwrites the earlier
        // value, so the last occurrence wins.
        for (int index = 0; matcher.find(index); index = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
                switch (AnalyticsHelper.normalize(key)) {
                    case "streamurl":
                        url = value;
                        break;
                    case "streamtitle":
                        title = value;
                        break;
                }
            }
        }

        return new MetadataList(new MetadataEntry[]{new IcyMetadata(metadataBytes, title, url)});
    }
}
