/*
 * The native half of com.braritro.market.util.PatchUtils: applies a patch in the BSDIFF40 format
 * (as Debian's bsdiff writes it) to the installed apk, writing the new apk.
 *
 * The patch is a 32-byte header ("BSDIFF40", then the compressed lengths of the control and diff
 * blocks and the new file's length, each a little-endian sign-magnitude 64-bit number) followed by
 * three bzip2 streams: control triples (bytes to add, bytes to copy, step in the old file), the
 * bytes added to the old file, and the extra bytes copied as they are.
 */
#include <jni.h>
#include <bzlib.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* PatchUtils.patch's answers. */
#define PATCH_OK 0
#define PATCH_IO_ERROR 1
#define PATCH_CORRUPT 2

static int64_t offtin(const unsigned char *buf) {
    int64_t y = buf[7] & 0x7F;
    int i;
    for (i = 6; i >= 0; i--) {
        y = y * 256 + buf[i];
    }
    return (buf[7] & 0x80) ? -y : y;
}

/* The whole file in memory, or NULL. */
static unsigned char *read_file(const char *path, int64_t *size) {
    unsigned char *data = NULL;
    long length;
    FILE *file = fopen(path, "rb");
    if (file == NULL) {
        return NULL;
    }
    if (fseek(file, 0, SEEK_END) == 0 && (length = ftell(file)) >= 0 && fseek(file, 0, SEEK_SET) == 0) {
        /* One byte more, so an empty file still gets a buffer. */
        data = malloc((size_t) length + 1);
        if (data != NULL && fread(data, 1, (size_t) length, file) != (size_t) length) {
            free(data);
            data = NULL;
        }
        *size = length;
    }
    fclose(file);
    return data;
}

static int write_file(const char *path, const unsigned char *data, int64_t size) {
    FILE *file = fopen(path, "wb");
    int ok;
    if (file == NULL) {
        return 0;
    }
    ok = fwrite(data, 1, (size_t) size, file) == (size_t) size;
    return fclose(file) == 0 && ok;
}

typedef struct {
    bz_stream stream;
    int ended;
} block_reader;

static int block_open(block_reader *reader, const unsigned char *data, int64_t length) {
    memset(reader, 0, sizeof(*reader));
    if (BZ2_bzDecompressInit(&reader->stream, 0, 0) != BZ_OK) {
        return 0;
    }
    reader->stream.next_in = (char *) data;
    reader->stream.avail_in = (unsigned int) length;
    return 1;
}

/* Fills out with exactly length bytes of the block; 0 when the block is short or broken. */
static int block_read(block_reader *reader, unsigned char *out, int64_t length) {
    while (length > 0) {
        unsigned int chunk = length > (1 << 30) ? (1 << 30) : (unsigned int) length;
        reader->stream.next_out = (char *) out;
        reader->stream.avail_out = chunk;
        while (reader->stream.avail_out > 0) {
            unsigned int in_before = reader->stream.avail_in, out_before = reader->stream.avail_out;
            int result;
            if (reader->ended) {
                return 0;
            }
            result = BZ2_bzDecompress(&reader->stream);
            if (result == BZ_STREAM_END) {
                reader->ended = 1;
            } else if (result != BZ_OK) {
                return 0;
            } else if (reader->stream.avail_in == in_before && reader->stream.avail_out == out_before) {
                /* No input left and nothing more comes out: the block was cut off. */
                return 0;
            }
        }
        out += chunk;
        length -= chunk;
    }
    return 1;
}

/*
 * Reads the block to its end, which checks its CRCs; 0 when it is broken, cut off, or holds more
 * than the control triples used.
 */
static int block_finish(block_reader *reader) {
    unsigned char extra;
    while (!reader->ended) {
        unsigned int in_before = reader->stream.avail_in;
        int result;
        reader->stream.next_out = (char *) &extra;
        reader->stream.avail_out = 1;
        result = BZ2_bzDecompress(&reader->stream);
        if ((result != BZ_OK && result != BZ_STREAM_END) || reader->stream.avail_out == 0) {
            return 0;
        }
        if (result == BZ_STREAM_END) {
            reader->ended = 1;
        } else if (reader->stream.avail_in == in_before) {
            return 0;
        }
    }
    return 1;
}

/* a + b, or 0 when it leaves the range of int64_t. */
static int add_checked(int64_t a, int64_t b, int64_t *sum) {
    if ((b > 0 && a > INT64_MAX - b) || (b < 0 && a < INT64_MIN - b)) {
        return 0;
    }
    *sum = a + b;
    return 1;
}

static int apply(const unsigned char *old, int64_t old_size, const unsigned char *patch, int64_t patch_size,
                 const char *new_path) {
    block_reader ctrl_reader, diff_reader, extra_reader;
    int64_t ctrl_length, diff_length, new_size, old_pos = 0, new_pos = 0, ctrl[3], i;
    unsigned char buf[24], *new_data;
    int result = PATCH_CORRUPT, k;

    if (patch_size < 32 || memcmp(patch, "BSDIFF40", 8) != 0) {
        return PATCH_CORRUPT;
    }
    ctrl_length = offtin(patch + 8);
    diff_length = offtin(patch + 16);
    new_size = offtin(patch + 24);
    if (ctrl_length < 0 || diff_length < 0 || new_size < 0
            || ctrl_length > patch_size - 32 || diff_length > patch_size - 32 - ctrl_length) {
        return PATCH_CORRUPT;
    }
    new_data = malloc((size_t) new_size + 1);
    /* All three are opened (no short-circuit), so each can be ended below. */
    if (!block_open(&ctrl_reader, patch + 32, ctrl_length)
            | !block_open(&diff_reader, patch + 32 + ctrl_length, diff_length)
            | !block_open(&extra_reader, patch + 32 + ctrl_length + diff_length,
                          patch_size - 32 - ctrl_length - diff_length)
            || new_data == NULL) {
        result = PATCH_IO_ERROR;
        goto done;
    }

    while (new_pos < new_size) {
        if (!block_read(&ctrl_reader, buf, 24)) {
            goto done;
        }
        for (k = 0; k < 3; k++) {
            ctrl[k] = offtin(buf + 8 * k);
        }
        /* The added and the copied bytes must both fit in the new file. */
        if (ctrl[0] < 0 || ctrl[1] < 0 || ctrl[0] > new_size - new_pos) {
            goto done;
        }
        if (!block_read(&diff_reader, new_data + new_pos, ctrl[0])) {
            goto done;
        }
        for (i = 0; i < ctrl[0]; i++) {
            int64_t at = old_pos + i;
            if (at >= 0 && at < old_size) {
                new_data[new_pos + i] += old[at];
            }
        }
        new_pos += ctrl[0];
        if (!add_checked(old_pos, ctrl[0], &old_pos) || ctrl[1] > new_size - new_pos) {
            goto done;
        }
        if (!block_read(&extra_reader, new_data + new_pos, ctrl[1])) {
            goto done;
        }
        new_pos += ctrl[1];
        if (!add_checked(old_pos, ctrl[2], &old_pos)) {
            goto done;
        }
    }
    /* Nothing is written for a patch that fails its checks. */
    if (block_finish(&ctrl_reader) && block_finish(&diff_reader) && block_finish(&extra_reader)) {
        result = write_file(new_path, new_data, new_size) ? PATCH_OK : PATCH_IO_ERROR;
    }

done:
    BZ2_bzDecompressEnd(&ctrl_reader.stream);
    BZ2_bzDecompressEnd(&diff_reader.stream);
    BZ2_bzDecompressEnd(&extra_reader.stream);
    free(new_data);
    return result;
}

JNIEXPORT jint JNICALL Java_com_braritro_market_util_PatchUtils_patch(JNIEnv *env, jclass clazz, jstring old_path,
                                                                      jstring new_path, jstring patch_path) {
    const char *old_file, *new_file, *patch_file;
    unsigned char *old = NULL, *patch = NULL;
    int64_t old_size = 0, patch_size = 0;
    int result = PATCH_IO_ERROR;

    if (old_path == NULL || new_path == NULL || patch_path == NULL) {
        return PATCH_IO_ERROR;
    }
    old_file = (*env)->GetStringUTFChars(env, old_path, NULL);
    new_file = (*env)->GetStringUTFChars(env, new_path, NULL);
    patch_file = (*env)->GetStringUTFChars(env, patch_path, NULL);
    if (old_file != NULL && new_file != NULL && patch_file != NULL) {
        old = read_file(old_file, &old_size);
        patch = read_file(patch_file, &patch_size);
        if (old != NULL && patch != NULL) {
            result = apply(old, old_size, patch, patch_size, new_file);
        }
    }
    free(old);
    free(patch);
    if (old_file != NULL) {
        (*env)->ReleaseStringUTFChars(env, old_path, old_file);
    }
    if (new_file != NULL) {
        (*env)->ReleaseStringUTFChars(env, new_path, new_file);
    }
    if (patch_file != NULL) {
        (*env)->ReleaseStringUTFChars(env, patch_path, patch_file);
    }
    return result;
}
